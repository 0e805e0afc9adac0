package com.ly.yls.http.error;

import android.text.TextUtils;

import com.ly.yls.common.GlobalConstants;
import com.ly.yls.http.ResponseParse;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * What the screens get on a failed request: a server answer keeps the server's code and msg, a
 * failure to reach the server gets REQUEST_NET_ERROR_CODE.
 */
public class ErrorInfo {

    private int errorCode;
    private String errorMsg;

    public ErrorInfo(Throwable throwable) {
        // Server answers keep the server's code and msg.
        if (throwable instanceof ResponseParse.ServerException) {
            errorCode = ((ResponseParse.ServerException) throwable).getCode();
            errorMsg = throwable.getMessage();
        } else if (throwable instanceof IOException || throwable instanceof HttpException) {
            errorCode = GlobalConstants.REQUEST_NET_ERROR_CODE;
            errorMsg = "网络连接失败，请检查网络";
        } else if (throwable != null) {
            errorMsg = throwable.getMessage();
        }
        // Covers a null throwable and exceptions with no message.
        if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = "请求失败，请稍后再试";
        }
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public boolean isNetworkError() {
        return errorCode == GlobalConstants.REQUEST_NET_ERROR_CODE;
    }
}
