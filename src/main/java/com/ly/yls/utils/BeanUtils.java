package com.ly.yls.utils;

import java.io.Closeable;
import java.util.Collection;

/**
 * Null-safe helpers for text, lists and streams.
 */
public class BeanUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Closes quietly; null is allowed.
     */
    public static void close(Closeable closeable) {
        // Errors from close are swallowed, so this can sit in a finally block.
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }

    /**
     * UTF-8 URL decoding; text that does not decode comes back unchanged.
     */
    public static String URLDecoder(String text) {
        try {
            // "+" decodes to a space: "a%20b+c" gives "a b c". Any exception, including one on
            // null input, returns the input.
            return java.net.URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }
}
