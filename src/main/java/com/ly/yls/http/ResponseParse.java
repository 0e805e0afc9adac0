package com.ly.yls.http;

import com.ly.yls.bean.base.Response;
import com.ly.yls.common.GlobalConstants;
import com.ly.yls.common.GlobalMessageType;
import com.ly.yls.manager.MessageCenter;

import io.reactivex.functions.Function;

/**
 * Passes a successful response on unchanged and turns any other server code into a
 * ServerException, which ErrorInfo reads. "Not logged in" is also broadcast, so BaseActivity
 * clears the login and opens the login screen.
 */
public class ResponseParse<T> implements Function<Response<T>, Response<T>> {

    @Override
    public Response<T> apply(Response<T> response) throws Exception {
        // Only REQUEST_SUCCESS_CODE passes. Every other code ends the stream with an error.
        int code = response.getCode();
        if (code == GlobalConstants.REQUEST_SUCCESS_CODE) {
            return response;
        }
        // Broadcast before the throw, so the login screen opens even if the subscriber ignores the
        // error.
        if (code == GlobalConstants.REQUEST_NOT_LOGIN_CODE) {
            MessageCenter.getInstance().sendEmptyMessage(GlobalMessageType.MessageType.USER_NOT_LOGIN);
        }
        // A null msg leaves the exception message null. ErrorInfo then shows its default text.
        throw new ServerException(code, response.getMsg());
    }

    /**
     * A non-success answer of the server: its code and msg.
     */
    public static class ServerException extends Exception {
        /**
         * The server's code, kept separate from the message so ErrorInfo can copy it.
         */
        private final int code;

        public ServerException(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
