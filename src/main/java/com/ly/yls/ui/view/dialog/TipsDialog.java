/*
 * Bottom-anchored, full-width tips sheet with a title, an HTML-formatted body, an optional tip
 * icon, two text buttons and a close icon. By default each of the three controls only dismisses
 * the dialog through onClick. setLeftOnClickListener and setRightOnClickListener swap in a
 * caller's listener, after which that button no longer dismisses the dialog unless the caller's
 * listener does.
 */
package com.ly.yls.ui.view.dialog;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ly.yls.R;

public class TipsDialog extends CommonDialog implements View.OnClickListener {

    private ImageView iv_close, iv_tips;
    private TextView tv_title, tv_content, tv_click_left, tv_click_right;
    private LinearLayout ll_content_layout;

    public TipsDialog(Context context) {
        super(context, R.style.transparentDialog, View.inflate(context, R.layout.dialog_tips, null),
                Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, R.style.popwindow_anim_style);
        // Runs after the superclass has set the inflated layout as content, so findViewById
        // searches that layout.
        initView();
    }

    private void initView() {
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        tv_click_left = findViewById(R.id.tv_click_left);
        tv_click_right = findViewById(R.id.tv_click_right);
        iv_tips = findViewById(R.id.iv_tips);
        iv_close = findViewById(R.id.iv_close);
        ll_content_layout = findViewById(R.id.ll_content_layout);

        iv_close.setOnClickListener(this);
        tv_click_left.setOnClickListener(this);
        tv_click_right.setOnClickListener(this);
    }

    public void showTipsIcon(boolean flag) {
        iv_tips.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    public void setText(String content) {
        // The content is parsed as HTML, so markup is rendered and raw newlines are treated as
        // plain whitespace rather than line breaks.
        tv_content.setText(Html.fromHtml(content));
    }

    public void setText(String content, boolean center) {
        tv_content.setText(Html.fromHtml(content));
        // Centring happens only when asked; passing false keeps the gravity set before, including
        // centring from an earlier call.
        if (center) ll_content_layout.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void setLeftText(String content) {
        tv_click_left.setText(content);
    }

    public void setRightText(String content) {
        tv_click_right.setText(content);
    }

    public void hideLeft() {
        tv_click_left.setVisibility(View.GONE);
    }

    public void setLeftOnClickListener(String content, View.OnClickListener listener) {
        tv_click_left.setText(content);
        // Replaces this dialog as the click listener, so the default dismiss in onClick no longer
        // runs for this button.
        tv_click_left.setOnClickListener(listener);
    }

    public void setRightOnClickListener(String content, View.OnClickListener listener) {
        tv_click_right.setText(content);
        tv_click_right.setOnClickListener(listener);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_click_left:
                dismiss();
                break;
            case R.id.tv_click_right:
                dismiss();
                break;

        }
    }
}
