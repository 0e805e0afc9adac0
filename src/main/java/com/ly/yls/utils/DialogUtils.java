/*
 * Builds and shows the app's common tip dialog from the dialog_common_tip layout, with one or two
 * buttons, an optional title and a message. Each overload fills in defaults and forwards, ending
 * in the seven-argument showTipsDialog, which does all the view setup. The separate three-argument
 * showTipsDialog is its own simpler path. Both build paths wrap the caller's click listener in one
 * that first dismisses the dialog on either button, so callers only react to the choice. The
 * dialog is returned so callers can keep or dismiss it themselves.
 */
package com.ly.yls.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.ly.yls.R;
import com.ly.yls.ui.basic.BaseActivity;
import com.ly.yls.ui.view.dialog.CommonDialog;

/**
 * 弹窗工具类
 */
public class DialogUtils {

    /**
     * 单按钮（确定）提示窗
     *
     */
    protected CommonDialog showTipsDialog(Context context, String message) {
        // Resolves to the static four-argument overload with an empty button text, which forwards
        // empty negative text, positive text and title. The result is a single button with the
        // layout's own OK label, no title set and no listener.
        return showTipsDialog(context, message, "", null);
    }

    /**
     * 默认提示窗
     */
    protected CommonDialog showTipsTitleDialog(Context context, String message) {
        // Empty negative and positive texts give one button with the layout's default label, under
        // the fixed title passed here.
        return showTipsTitleDialog(context, message, "", "", "提示", null);
    }

    /**
     * 默认提示窗
     */
    protected CommonDialog showTipsTitleDialog(Context context, String message, String positiveButtonText, String titleText) {
        return showTipsTitleDialog(context, message, "", positiveButtonText, titleText, null);
    }

    /**
     * 默认提示窗
     *
     */
    protected CommonDialog showTipsTitleDialog(Context context, String message, String title, OnClickListener onClickListener) {
        // Passing both button labels gives the two-button form, with cancel on the left of the
        // divider and OK beside it.
        return showTipsTitleDialog(context, message, "取消", "确定", title, onClickListener);
    }


    /**
     * 默认提示窗
     *
     */
    protected CommonDialog showTipsTitleDialog(Context context, String message,
                                               String negativeButtonText, String positiveButtonText,
                                               String title, OnClickListener onClickListener) {
        // Forwards with cancelable set to true, so back and outside touches close the dialog.
        return showTipsDialog(context, message, negativeButtonText, positiveButtonText, title, true, onClickListener);
    }

    /**
     * 单按钮提示窗
     */
    public static CommonDialog showTipsDialog(Context context, String message, String positiveButtonText) {
        // A null listener means the click only dismisses the dialog.
        return showTipsDialog(context, message, positiveButtonText, null);
    }

    /**
     * 单按钮提示窗
     *
     */
    public static CommonDialog showTipsDialog(Context context, String message, String positiveButtonText, OnClickListener onClickListener) {
        // Empty negative text selects single-button mode, and an empty title leaves the title view
        // as the layout defines it.
        return showTipsDialog(context, message, "", positiveButtonText, "", onClickListener);
    }

    /**
     * 默认提示窗
     */
    public static CommonDialog showTipsDialog(Context context, String message,
                                              String negativeButtonText, String positiveButtonText,
                                              String title, OnClickListener onClickListener) {
        // Same as the full overload with cancelable fixed to true.
        return showTipsDialog(context, message, negativeButtonText, positiveButtonText, title, true, onClickListener);
    }

    /**
     * 默认提示窗
     */
    public static CommonDialog showTipsDialog(Context context, String message,
                                              String negativeButtonText, String positiveButtonText,
                                              String title, boolean cancelable, OnClickListener onClickListener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, so the layout's root layout parameters are not applied.
        // CommonDialog is given the view to host.
        View dialogView = inflater.inflate(R.layout.dialog_common_tip, null);
        // Final so the anonymous listener below can dismiss this same instance.
        final CommonDialog dialog = new CommonDialog(context, dialogView);

        // 点击事件监听器
        OnClickListener defaultClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both button ids dismiss before the caller's listener runs, so the callback sees
                // a closed dialog and can tell the buttons apart by v.getId().
                switch (v.getId()) {
                    case R.id.dialog_button_cancel://取消
                    case R.id.dialog_button_ok://确定
                        dialog.dismiss();
                        break;
                    default:
                        break;
                }
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        };

        ((TextView) dialogView.findViewById(R.id.dialog_message_text)).setText(message);
        TextView textTitle = dialogView.findViewById(R.id.dialog_title_text);
        final Button bOK = dialogView.findViewById(R.id.dialog_button_ok);
        final Button bCancel = dialogView.findViewById(R.id.dialog_button_cancel);

        // An empty or null negative text switches to single-button mode: OK takes the
        // bottom-rounded background and the cancel button and its divider are hidden.
        if (TextUtils.isEmpty(negativeButtonText)) {
            bOK.setBackgroundResource(R.drawable.dialog_common_bottom);
            dialogView.findViewById(R.id.view_line).setVisibility(View.GONE);
            bCancel.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(negativeButtonText)) {
            bCancel.setText(negativeButtonText);
        }
        // An empty positive text keeps the label the layout already gives the OK button.
        if (!TextUtils.isEmpty(positiveButtonText)) {
            bOK.setText(positiveButtonText);
        }
        // The title is only made visible and set when one is given. Otherwise its visibility is
        // whatever the layout declares.
        if (!TextUtils.isEmpty(title)) {
            textTitle.setVisibility(View.VISIBLE);
            textTitle.setText(title);
        }

        //点击事件
        bOK.setOnClickListener(defaultClickListener);
        bCancel.setOnClickListener(defaultClickListener);

        // One flag governs both the back key and touches outside the dialog.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        // The context is cast to BaseActivity, so callers must pass that activity type. A
        // finishing activity skips show(), but the unshown dialog is still returned.
        if (!((BaseActivity) context).isFinishing()) {
            dialog.show();
        }

        return dialog;
    }

    /**
     * 默认提示窗
     */
    public static CommonDialog showTipsDialog(Context context, String message, OnClickListener clickListener) {
        // A separate path that never touches the title or button labels and keeps the dialog's
        // default cancel behaviour. It also shows the dialog without the finishing check.
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.dialog_common_tip, null);
        final CommonDialog dialog = new CommonDialog(context, dialogView);

        // 点击事件监听器
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.dialog_button_cancel://取消
                    case R.id.dialog_button_ok://确定
                        dialog.dismiss();
                        break;
                    default:
                        break;
                }
                // The caller's listener runs on every button click, after the dismiss above. There
                // is no null check here.
                clickListener.onClick(v);
            }
        };

        ((TextView) dialogView.findViewById(R.id.dialog_message_text)).setText(message);

        //点击事件
        dialogView.findViewById(R.id.dialog_button_ok).setOnClickListener(onClickListener);
        dialogView.findViewById(R.id.dialog_button_cancel).setOnClickListener(onClickListener);

        dialog.show();
        return dialog;
    }


}
