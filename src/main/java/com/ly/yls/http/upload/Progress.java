package com.ly.yls.http.upload;

import com.ly.yls.utils.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * Bytes moved so far and in all (total is -1 when the size is unknown).
 */
public class Progress {
    private final long current;
    private final long total;

    public Progress(long current, long total) {
        this.current = current;
        this.total = total;
    }

    public long getCurrent() {
        return current;
    }

    public long getTotal() {
        return total;
    }

    /**
     * Hands a progress to the callback on the main thread.
     */
    public static void post(Consumer<Progress> onProgress, long current, long total) {
        // With no callback nothing is scheduled, so callers may pass null.
        if (onProgress == null) return;
        // An immutable snapshot, so the main thread reads the values of this call even while the
        // transfer goes on.
        Progress progress = new Progress(current, total);
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            // A failing callback is only logged, so it does not throw on the main thread.
            try {
                onProgress.accept(progress);
            } catch (Exception e) {
                Logger.e("Progress", String.valueOf(e));
            }
        });
    }
}
