/*
 * Turns HTML text into an ordered list of single-entry maps, each holding a "content" string (text
 * or markup) or an "image" source, and wraps fragments in a full page. parse consumes the string
 * from the front and picks a branch by which tags still occur anywhere in the rest. parseParagraph
 * handles one p element and returns what follows it. getContent runs parse and keeps only the text
 * entries.
 */
package com.ly.yls.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HtmlUtils {

    public static String fromHtml(String content) {
        // The fragment is inserted as is, with no escaping. The styles cap images and the body at
        // the viewport width and keep image aspect ratios.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, " +
                "initial-scale=1.0, minimum-scale=0.5, maximum-scale=2.0, user-scalable=yes\" " +
                "/><style>img{max-width:100% !important;height:auto !important;}</style>" +
                "<style>body{max-width:100% !important;}</style>" +
                "</head><body>" + content + "</body></html>";
    }

    public static String getContent(String content) {
        String result = "";
        // Null or empty input returns an empty string without parsing. Image entries are skipped,
        // so a fragment of only images also yields "".
        if (!TextUtils.isEmpty(content)) {
            List<Map<String, String>> mapList = parse(content);
            for (Map<String, String> map : mapList) {
                if (map.keySet().contains("content")) {
                    result += map.get("content");
                }
            }
        }
        return result;
    }

    public static List<Map<String, String>> parse(String content) {
        List<Map<String, String>> list = new ArrayList<>();
        // Because of the length test, the loop ends only once content is empty, so every branch
        // must shorten content.
        while (content.contains("<p ") || content.contains("<div ") || content.length() > 0) {
            // The branch depends on whether a tag appears anywhere, not whether it comes first.
            // For example, "abc<div x/>" with no strong or p tag skips to the cut after "/>", and
            // the "abc" is dropped.
            if (content.contains("<div ")) {
                // 这种形式中<strong中写p标签的内容
                if (content.contains("<strong ")) {
                    // The added 9 is the length of "</strong>", so the whole strong element, tags
                    // included, becomes one content entry.
                    String tmp = content.substring(content.indexOf("<strong "), content.indexOf
                            ("</strong>") + 9);
                    // Only space characters are stripped for this test, so a run of spaces is
                    // skipped but tabs or newlines still count as content.
                    if (!"".equals(tmp.replaceAll(" ", ""))) {
                        Map<String, String> map = new HashMap<>();
                        map.put("content", tmp);
                        list.add(map);
                    }
                    tmp = content.substring(content.indexOf("</strong>") + 9, content.length());
                    content = tmp;
                    // 这种form，<div照片和文字混着乱写
                } else if (content.contains("<p ")) {
                    content = parseParagraph(content, list);
                }
                // After the strong or paragraph step, everything up to and including the next "/>"
                // is discarded.
                content = content.substring(content.indexOf("/>") + 2, content.length());
            } else if (content.contains("<p ")) {
                // 这种形式：纯p标签
                content = parseParagraph(content, list);
            } else if (content.contains("<img ")) {
                // 这种形式一般是先文字，再图片
                String tmp = content.substring(0, content.indexOf("<img "));
                // Text before the first img tag becomes its own entry, ahead of the image, keeping
                // the document order.
                if (!"".equals(tmp.replaceAll(" ", ""))) {
                    Map<String, String> map = new HashMap<>();
                    map.put("content", tmp);
                    list.add(map);
                }
                tmp = content.substring(content.indexOf("<img "), content.length());
                Map<String, String> map = new HashMap<>();
                // The image source is taken from five characters after "src=" (skipping the quote)
                // up to the same quote closing it.
                int src = tmp.indexOf("src=") + 5;
                map.put("image", tmp.substring(src, tmp.indexOf(tmp.charAt(src - 1), src)));
                list.add(map);
                // Parsing resumes after the first "/>", which is expected to close the img tag.
                content = tmp.substring(tmp.indexOf("/>") + 2, tmp.length());
            } else {
                // 剩余的文字内容
                if (!"".equals(content.replaceAll(" ", ""))) {
                    Map<String, String> map = new HashMap<>();
                    map.put("content", content);
                    list.add(map);
                }
                // Clearing content is what ends the loop once no tags remain.
                content = "";
            }
        }
        return list;
    }

    private static String parseParagraph(String content, List<Map<String, String>> list) {
        // The slice runs from the first "<p " to the end of the first "</p>"; the added 4 is the
        // length of "</p>".
        String tmp = content.substring(content.indexOf("<p "), content.indexOf("</p>") + 4);
        if (tmp.contains("<img ")) {
            // A paragraph holding images yields only image entries, one per img in order. Text
            // beside them in that paragraph is not stored.
            String tmpCon = tmp.substring(tmp.indexOf("<p ") + 4, tmp.indexOf("</p>"));
            while (tmpCon.contains("<img ")) {
                Map<String, String> map = new HashMap<>();
                int src = tmpCon.indexOf("src=") + 5;
                // charAt(src - 1) is the quote that opens the src value, so single and double
                // quotes both work.
                map.put("image", tmpCon.substring(src, tmpCon.indexOf(tmpCon.charAt(src - 1), src)));
                list.add(map);
                tmpCon = tmpCon.substring(tmpCon.indexOf("/>") + 2, tmpCon.length());
            }
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("content", tmp);
            list.add(map);
        }
        // Returns the text after the first "</p>" for the caller to keep parsing.
        tmp = content.substring(content.indexOf("</p>") + 4, content.length());
        return tmp;
    }
}
