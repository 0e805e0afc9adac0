/*
 * Keeps at most one loading dialog in a static field. show dismisses and unregisters the current
 * dialog before creating and showing a new one.
 */
package com.ly.yls.utils;

import android.content.Context;

import com.ly.yls.ui.view.dialog.LoadingDialog;

/**
 * The one loading dialog on screen.
 */
public class Loading {

    private static LoadingDialog dialog;

    public static LoadingDialog show(Context context, String message) {
        dismiss();
        dialog = new LoadingDialog(context).setMessage(message);
        dialog.show();
        return dialog;
    }

    /**
     * Safe when nothing is showing.
     */
    public static void dismiss() {
        if (dialog == null) return;
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // Unregisters with LoadingDialog even when the dialog is already hidden. Nulling the field
        // afterwards makes a second dismiss return early.
        LoadingDialog.removeDialog(dialog);
        dialog = null;
    }
}
