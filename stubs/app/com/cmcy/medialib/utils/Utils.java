// Stand-in for com.cmcy.medialib.utils.Utils (cmcy media library, not served by any registry): URL test and video frame.
package com.cmcy.medialib.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.util.HashMap;
import java.util.Locale;

public final class Utils {

    private Utils() {
    }

    /** true for http:// or https:// (any case). */
    public static boolean isHttpHead(String url) {
        if (url == null) {
            return false;
        }
        String u = url.toLowerCase(Locale.ROOT);
        return u.startsWith("http://") || u.startsWith("https://");
    }

    /** A frame of the video at url (remote or local path); a small black bitmap when none can be read. */
    public static Bitmap getVideoUrlBitmap(String url) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (isHttpHead(url)) {
                retriever.setDataSource(url, new HashMap<String, String>());
            } else {
                retriever.setDataSource(url);
            }
            bitmap = retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return bitmap != null ? bitmap : Bitmap.createBitmap(16, 9, Bitmap.Config.RGB_565);
    }
}
