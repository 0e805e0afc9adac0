/*
 * A ClickableSpan that hands each click on its text to the given listener. updateDrawState styles
 * the span's text before it is drawn.
 */
package com.ly.yls.ui.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 可点击文字：无下划线，给了颜色时用该颜色。
 */
public class Clickable extends ClickableSpan {

    private final int color;
    private final View.OnClickListener mListener;

    public Clickable(View.OnClickListener listener) {
        // Delegates to the two-argument constructor with colour 0.
        this(0, listener);
    }

    public Clickable(int color, View.OnClickListener listener) {
        this.color = color;
        this.mListener = listener;
    }

    @Override
    public void onClick(View widget) {
        mListener.onClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // 0: keep the colour the text already has
        if (color != 0) {
            ds.setColor(color);
        }
        ds.setUnderlineText(false);
    }
}
