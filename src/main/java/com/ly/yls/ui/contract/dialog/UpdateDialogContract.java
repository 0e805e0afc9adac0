/*
 * Pairs the APK download request with the view it drives: a context supply, progress in percent
 * and installing the saved file.
 */
package com.ly.yls.ui.contract.dialog;

import android.content.Context;

public interface UpdateDialogContract {

    interface UpdateDialogModel {

        void downloadApk(String downloadUrl, String title, String desc);
    }

    interface UpdateDialogView {

        Context context();

        void setProgress(int progress);

        void startInstallApk(String pathApp);
    }
}
