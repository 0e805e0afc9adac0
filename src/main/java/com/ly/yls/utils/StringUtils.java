/*
 * Static text helpers: a URL-scheme check handed to UIHelper, lenient int and double parsing,
 * decimal formatting and a check for the four municipalities.
 */
package com.ly.yls.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Text checks and number parsing; bad numbers count as 0.
 */
public class StringUtils {

    public static boolean isHttp(String url) {
        return UIHelper.isHttpHead(url);
    }

    public static int parseInt(String text) {
        try {
            // Text is trimmed first, so " 12 " gives 12. null, empty or non-numeric text falls
            // into the catch and yields 0.
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static double parseDouble(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The number in text formatted with a DecimalFormat pattern such as "#0.00".
     */
    public static String formatDouble(String text, String pattern) {
        // US symbols keep "." as the decimal point whatever the device locale. HALF_UP makes "2.5"
        // with pattern "#0" give 3, where the default HALF_EVEN would give 2.
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(parseDouble(text));
    }

    /**
     * 直辖市(北京、天津、上海、重庆)
     */
    public static boolean isCity(String provinceName) {
        if (provinceName == null) return false;
        // Matching by prefix lets both the short name and the name ending in 市 count.
        return provinceName.startsWith("北京") || provinceName.startsWith("天津")
                || provinceName.startsWith("上海") || provinceName.startsWith("重庆");
    }
}
