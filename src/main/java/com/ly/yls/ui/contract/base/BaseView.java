package com.ly.yls.ui.contract.base;

import com.ly.yls.http.error.ErrorInfo;

/**
 * 界面
 */
public interface BaseView {

    /**
     * 请求失败
     */
    void loadError(ErrorInfo errorInfo);
}
