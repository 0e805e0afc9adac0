/*
 * Sends params as sorted query parameters and each added file as a form part, then passes the
 * server's answer through ResponseParse. Each file body is wrapped in a CountingBody. All the
 * wrappers share one Counter, so progress covers the bytes of every file against their summed
 * length. Part headers are not counted.
 */
package com.ly.yls.http.upload;

import android.util.Pair;

import com.ly.yls.bean.base.Response;
import com.ly.yls.http.BaseRequest;
import com.ly.yls.http.ResponseParse;
import com.ly.yls.utils.FileUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Multipart upload to "com/common/upload": params go as query parameters, files as parts. Progress
 * counts the bytes of all files together.
 */
public class MultipartRequest extends BaseRequest {

    /**
     * TreeMap keeps the query keys sorted; adding an existing key replaces its value.
     */
    private final Map<String, Object> params = new TreeMap<>();
    /**
     * A list, so the same key may carry several files, which are sent in the order added.
     */
    private final List<Pair<String, File>> files = new ArrayList<>();

    public MultipartRequest addParam(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public MultipartRequest addFile(String key, File file) {
        files.add(new Pair<>(key, file));
        return this;
    }

    public Observable<Response<String>> upload(Consumer<Progress> onProgress) {
        // Summed before any bytes are written; a missing file adds 0 because File.length returns 0
        // for it.
        long total = 0;
        for (Pair<String, File> pair : files) {
            total += pair.second.length();
        }
        Counter counter = new Counter(total, onProgress);
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (Pair<String, File> pair : files) {
            File file = pair.second;
            // The media type comes from FileUtils.getMimeType on the path; the file is read only
            // when the body is written.
            RequestBody body = RequestBody.create(MediaType.parse(FileUtils.getMimeType(file.getPath())), file);
            parts.add(MultipartBody.Part.createFormData(pair.first, file.getName(), new CountingBody(body, counter)));
        }
        // map comes after observe, so ResponseParse runs on the main thread; a non-success code
        // turns into a ServerException error.
        return observe(mService.uploadFile(params, parts)).map(new ResponseParse<>());
    }

    /**
     * Bytes written over all parts; reports each new percent (each 64KB when the size is unknown).
     */
    private static class Counter {
        private final long total;
        private final Consumer<Progress> onProgress;
        private long written;
        private int lastPercent = -1;

        Counter(long total, Consumer<Progress> onProgress) {
            this.total = total;
            this.onProgress = onProgress;
        }

        /**
         * Synchronized because parts may be written on a network thread while the counts are read
         * and changed here. With total 1000 and 250 bytes written, the percent is 25. With an
         * unknown total, written >> 16 counts 64KB units, so 131072 bytes gives 2.
         */
        synchronized void add(long bytes) {
            written += bytes;
            int percent = total > 0 ? (int) (written * 100 / total) : (int) (written >> 16);
            if (percent != lastPercent) {
                lastPercent = percent;
                Progress.post(onProgress, written, total);
            }
        }
    }

    /**
     * Delegates type and length to the wrapped file body and only adds byte counting to writeTo.
     */
    private static class CountingBody extends RequestBody {
        private final RequestBody body;
        private final Counter counter;

        CountingBody(RequestBody body, Counter counter) {
            this.body = body;
            this.counter = counter;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // The wrapped body writes into this buffer, and the buffer hands segments to the
            // forwarding sink, where they are counted.
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    // Counts after the write succeeds, so bytes that fail to send are not
                    // reported.
                    super.write(source, byteCount);
                    counter.add(byteCount);
                }
            });
            body.writeTo(counting);
            // Without the flush, the last buffered segment would neither reach the real sink nor
            // be counted.
            counting.flush();
        }
    }
}
