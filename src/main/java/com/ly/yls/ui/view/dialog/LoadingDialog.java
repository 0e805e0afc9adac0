/*
 * Shows a centred loading indicator with an optional message and no dimming behind it. Every
 * instance is pushed onto a shared static stack when constructed. The static dismissDialog can
 * then close the newest instance still on the stack, and removeDialog drops a given instance from
 * it.
 */
package com.ly.yls.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ly.yls.R;

import java.util.Stack;

public class LoadingDialog extends Dialog {

    private TextView tvMessage;
    private static LoadingDialog customProgressDialog;

    public Context context;
    private static Stack<LoadingDialog> mDialogStack = new Stack<>();

    public LoadingDialog(Context context) {
        super(context, R.style.lodingDialog);
        this.context = context;
        setContentView(R.layout.dialog_loading);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0f;
        dialogWindow.setWindowAnimations(R.style.dialog_anim_style);
        dialogWindow.setAttributes(lp);
        mDialogStack.add(this);
        bindView();
    }

    private void bindView() {
        tvMessage = findViewById(R.id.tv_message);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public LoadingDialog setMessage(String message) {
        // A null or empty message hides the text view so only the indicator shows; returning this
        // lets calls chain onto the constructor.
        tvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        tvMessage.setText(message);
        return this;
    }

    public static void dismissDialog() {
        if (mDialogStack.isEmpty()) {
            return;
        }
        // Only the newest stacked dialog is considered; if it is already hidden nothing happens,
        // and in either case it stays on the stack.
        Dialog dialog = mDialogStack.lastElement();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void removeDialog(Dialog dialog) {
        // An instance that is not on the stack leaves the stack unchanged.
        if (mDialogStack.size() > 0) {
            mDialogStack.remove(dialog);
        }
    }
}
