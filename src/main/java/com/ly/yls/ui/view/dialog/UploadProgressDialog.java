/*
 * Full-screen, non-cancellable dialog showing upload progress as a circular bar and a percentage
 * label. showProgress may be called from any thread. It skips repeated values, posts to a
 * main-looper Handler when called off the main thread, and shows the dialog on the first update it
 * draws.
 */
package com.ly.yls.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ly.yls.R;
import com.ly.yls.ui.view.ProgressCircleBar;

public class UploadProgressDialog extends Dialog {

    private Context mContext;
    private ProgressCircleBar pb_progress;
    private TextView tv_progress;
    private int mProgress = 0;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public UploadProgressDialog(Context context) {
        super(context, R.style.preview_dialog_style);
        mContext = context;
        setContentView(R.layout.dialog_upload_progress);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        initView();

    }

    private void initView() {
        pb_progress = findViewById(R.id.pb_progress);
        tv_progress = findViewById(R.id.tv_progress);
    }

    public void showProgress(int progress) {
        // Example: showProgress(40) from a worker thread stores 40 and posts the update; a second
        // showProgress(40) returns at once, and the label then reads 40%.
        if (mProgress == progress) return;
        mProgress = progress;
        if (isMainThread())
            show(mProgress);
        else mHandler.post(new Runnable() {
            @Override
            public void run() {
                show(mProgress);
            }
        });
    }

    private void show(int progress) {
        // Showing here means callers never call show themselves; the first drawn update opens the
        // dialog.
        if (!isShowing())
            show();
        pb_progress.setPercentage(mProgress);
        tv_progress.setText(mProgress + "%");
    }

    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
