package com.ly.yls.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text for display.
 */
public class DateUtil {

    /**
     * Formats an epoch time given as text (10 digits = seconds, otherwise milliseconds) with the
     * pattern ("" = "yyyy-MM-dd"). Text that is not a number comes back unchanged; null gives "".
     */
    public static String simpleDate(String time, String pattern) {
        if (time == null) return "";
        // Only the trimmed copy is parsed and measured. On failure the untrimmed input is
        // returned.
        String text = time.trim();
        long value;
        try {
            value = Long.parseLong(text);
        } catch (NumberFormatException e) {
            return time;
        }
        // A 10-character value counts as seconds, so 1700000000 becomes 1700000000000 ms. A
        // 13-digit value is used as is.
        if (text.length() == 10) {
            value *= 1000;
        }
        // Uses Chinese locale names and the device time zone.
        return new SimpleDateFormat(TextUtils.isEmpty(pattern) ? "yyyy-MM-dd" : pattern, Locale.CHINA)
                .format(new Date(value));
    }
}
