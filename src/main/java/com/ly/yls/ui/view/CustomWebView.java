/*
 * WebView that loads an HTML fragment after passing it through HtmlUtils.fromHtml, with no base
 * URL, as UTF-8 text/html.
 */
package com.ly.yls.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.ly.yls.utils.HtmlUtils;

/**
 * 显示 HTML 片段的 WebView
 */
public class CustomWebView extends WebView {

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadContent(String html) {
        loadDataWithBaseURL(null, HtmlUtils.fromHtml(html), "text/html", "utf-8", null);
    }
}
