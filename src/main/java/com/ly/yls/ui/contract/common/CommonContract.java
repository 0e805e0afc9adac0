/*
 * Groups the interfaces for shared operations. CommonModel names the four requests a presenter
 * carries out. The view interfaces receive the results, and all of them inherit loadError through
 * CommonView. DownLoadView extends UpdateView, so a download screen must also accept version info.
 */
package com.ly.yls.ui.contract.common;

import com.ly.yls.bean.base.Response;
import com.ly.yls.bean.user.VersionInfo;
import com.ly.yls.http.error.ErrorInfo;
import com.ly.yls.http.upload.Progress;
import com.ly.yls.ui.contract.base.BaseModel;
import com.ly.yls.ui.contract.base.BaseView;

import java.io.File;

/**
 * 通用合约，限制通用界面及模型
 */
public interface CommonContract {


    interface CommonModel extends BaseModel{
        /**
         * 上传文件
         */
        void uploadFile(File file, String bizKey, String bizType);

        /**
         * 下载文件
         */
        void downloadFile(String url, String fileName);

        /**
         * 获取版本信息
         */
        void getVersionInfo();

        /**
         * 获取补丁包信息
         */
        void getPatchInfo();
    }

    /**
     * 通用界面
     */
    interface CommonView extends BaseView{
    }

    /**
     * 上传文件
     */
    interface UpLoadView extends CommonView{
        void upLoadSucceed(Response<String> response);
        void upLoadError(ErrorInfo errorInfo);
        void progress(Progress progress);
    }

    /**
     * 下载界面
     */
    interface DownLoadView extends UpdateView {
        void downloadSucceed(String path);
        void downloadError(ErrorInfo errorInfo);
        /**
         * This matches UpLoadView's progress signature, so a class implementing both needs just
         * one method for both.
         */
        void progress(Progress progress);
    }

    /**
     * 更新控件
     */
    interface UpdateView extends CommonView {
        void setVersionInfo(VersionInfo versionInfo);
    }
}
