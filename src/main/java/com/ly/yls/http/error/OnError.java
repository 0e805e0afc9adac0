package com.ly.yls.http.error;

import io.reactivex.functions.Consumer;

/**
 * Error consumer for subscribe(): wraps the throwable in an ErrorInfo, so callers write
 * (OnError) errorInfo -> ... or (OnError) view::loadError.
 */
@FunctionalInterface
public interface OnError extends Consumer<Throwable> {

    @Override
    default void accept(Throwable throwable) throws Exception {
        onError(new ErrorInfo(throwable));
    }

    void onError(ErrorInfo errorInfo) throws Exception;
}
