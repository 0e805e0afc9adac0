/*
 * Streams the body at url into a local file, reports progress while writing, and emits the file's
 * absolute path on the main thread. Callers set url, optionally set fileName, and then call
 * download. save runs inside map before observe, so the blocking copy runs on the io thread and
 * only the result crosses to the main thread.
 */
package com.ly.yls.http.download;

import android.net.Uri;
import android.text.TextUtils;

import com.ly.yls.common.GlobalConstants;
import com.ly.yls.http.BaseRequest;
import com.ly.yls.http.upload.Progress;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * Downloads url into GlobalConstants.AppDirConstants.DOWNLOAD (a bare file name) or to the given
 * absolute path, and emits the saved file's absolute path.
 */
public class DownloadRequest extends BaseRequest {

    private String url;
    private String fileName;

    public DownloadRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    public DownloadRequest setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    /**
     * Nothing is requested until the returned Observable is subscribed; an exception thrown in
     * save reaches the subscriber as an error.
     */
    public Observable<String> download(Consumer<Progress> onProgress) {
        return observe(mService.downloadFile(url).map(body -> save(body, onProgress)));
    }

    private String save(ResponseBody body, Consumer<Progress> onProgress) throws Exception {
        String name = fileName;
        // A null or empty fileName falls back to the URL's last path segment; for
        // ".../files/a.pdf" the file becomes "a.pdf".
        if (TextUtils.isEmpty(name)) {
            name = Uri.parse(url).getLastPathSegment();
        }
        File file = new File(name);
        // A relative name, even one with subfolders, is placed under the download folder; an
        // absolute path is used as given.
        if (!file.isAbsolute()) {
            file = new File(GlobalConstants.AppDirConstants.DOWNLOAD, name);
        }
        File dir = file.getParentFile();
        // Creates any missing parent folders before the stream opens the file.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // Is -1 when the server sends no length, which selects the 64KB branch below.
        long total = body.contentLength();
        long current = 0;
        int lastPercent = -1;
        // try-with-resources closes both streams whether the copy ends normally or throws.
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                current += len;
                // 大小未知时每64KB报告一次
                int percent = total > 0 ? (int) (current * 100 / total) : (int) (current >> 16);
                // lastPercent starts at -1, so the first chunk always reports. With total 200000,
                // after 8192 bytes the percent is 4. With an unknown size, 70000 bytes gives 1.
                if (percent != lastPercent) {
                    lastPercent = percent;
                    Progress.post(onProgress, current, total);
                }
            }
        }
        return file.getAbsolutePath();
    }
}
