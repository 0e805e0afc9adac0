/*
 * Downloads an APK through the system DownloadManager, reports progress in percent to the view,
 * and asks the view to install the file once the download succeeds. downloadApk enqueues the
 * request, records its id and path, starts a one-second poll and registers a receiver for
 * completion broadcasts. The poll and the receiver look up the same downloadId through
 * getBytesAndStatus. The poll stops itself on failure, on success or when the record is gone. The
 * receiver unregisters after the broadcast for that id. A new download replaces the stored id, so
 * both then follow only the latest one.
 */
package com.ly.yls.ui.contract.dialog;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.ly.yls.utils.Logger;
import com.ly.yls.utils.StringUtils;
import com.ly.yls.utils.UIHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class UpdateDialogPresenter implements UpdateDialogContract.UpdateDialogModel {

    private DownloadManager downloadManager;
    private long downloadId;
    private Disposable progressDisposable;
    private UpdateDialogContract.UpdateDialogView updateDialogView;
    public String appPath;
    public String fileName;//安装包的名字
    private InstallReceiver installReceiver;//接收下载完成的装置；

    public UpdateDialogPresenter(UpdateDialogContract.UpdateDialogView updateDialogView) {
        this.updateDialogView = updateDialogView;
        downloadManager = (DownloadManager) updateDialogView.context().getSystemService(Context.DOWNLOAD_SERVICE);
    }

    @Override
    public void downloadApk(String downloadUrl, String title, String desc) {
        UIHelper.showToast(updateDialogView.context(), "后台下载中...");
        if (!TextUtils.isEmpty(downloadUrl) && StringUtils.isHttp(downloadUrl)) {
            DownloadManager.Request request;
            try {
                // Parsing the URL or building the Request can throw; on any exception the method
                // returns before anything is enqueued or registered.
                request = new DownloadManager.Request(Uri.parse(downloadUrl));
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            // 在通知栏中显示
            request.setTitle(title);
            request.setDescription(desc);
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

            // A millisecond timestamp gives each download its own file name.
            fileName = System.currentTimeMillis() + ".apk";

            // The file goes into the app's own external Downloads directory, and appPath keeps its
            // absolute path for the install callback.
            File file = new File(updateDialogView.context().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
            request.setDestinationUri(Uri.fromFile(file));//设置保存的路径
            appPath = file.getAbsolutePath();//记录路径，便于安装的时候用
            if (downloadManager != null) {
                downloadId = downloadManager.enqueue(request);
                handlePosition();//开始下载的时候开始轮询
            }
            registerBroadcast();//注册广播，等待下载广播的返回状态
        }
    }

    /**
     * 注册广播
     */
    private void registerBroadcast() {
        //已注册的接收器等待的是最新的downloadId，不再重复注册
        if (installReceiver != null) return;
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // The receiver is assigned to the field in the same expression, so onReceive can
        // unregister this exact instance and clear the guard.
        updateDialogView.context().registerReceiver(installReceiver = new InstallReceiver(), filter);
    }

    class InstallReceiver extends BroadcastReceiver {
        private static final String TAG = "InstallReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast for any other id is ignored and the receiver stays registered; the
            // default -1 stops a broadcast that lacks the id extra from matching.
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())
                    && intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) == downloadId) {
                //下载成功才安装app
                if (getBytesAndStatus(downloadId)[2] == DownloadManager.STATUS_SUCCESSFUL) {
                    updateDialogView.startInstallApk(appPath);
                }
                //下载完成 取消注册
                context.unregisterReceiver(installReceiver);
                // Clearing the field lets a later downloadApk register a fresh receiver.
                installReceiver = null;
            }
        }
    }

    /**
     * 处理位置
     */
    private void handlePosition() {
        //取消之前的轮询
        UIHelper.dispose(progressDisposable);
        //立即开始，每隔1S执行一次
        progressDisposable = Observable.interval(0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            // interval(0, 1, SECONDS) fires at once and then every second, and observeOn runs each
            // tick on the main thread, where the view is updated.
            int[] bytesAndStatus = getBytesAndStatus(downloadId);
            Logger.e("current--->" + bytesAndStatus[0] + "---total-->" + bytesAndStatus[1]);
            long currentPosition = bytesAndStatus[0];
            long total = bytesAndStatus[1];
            if (bytesAndStatus[2] == DownloadManager.STATUS_RUNNING) {
                if (currentPosition > 0 && total > 0) {
                    // currentPosition is a long, so the product is computed in 64-bit arithmetic;
                    // for example, 512 of 2048 bytes gives 51200 / 2048 = 25.
                    int progress = (int) ((currentPosition * 100) / total);
                    Logger.e("progress--->" + progress);
                    // A result of 0 percent is not sent, so the view first hears from the poll at
                    // 1 percent or more.
                    if (progress > 0) {
                        updateDialogView.setProgress(progress);
                    }
                }
            }
            //下载失败、成功或记录已被删除（状态0）时停止轮询
            if (bytesAndStatus[2] == DownloadManager.STATUS_FAILED || bytesAndStatus[2] == DownloadManager.STATUS_SUCCESSFUL || bytesAndStatus[2] == 0) {
                // Disposing from inside its own tick ends the interval, so no further queries run
                // for this download.
                UIHelper.dispose(progressDisposable);
            }
        });
    }

    /**
     * 返回一个整型数组
     * <p>
     * 下标0中存放的是：当前已下载的大小
     * <p>
     * 下标1中存放的是：下载的总大小
     * <p>
     * 下标2中存放的是：下载的状态
     */
    private int[] getBytesAndStatus(long downloadId) {
        // These defaults come back unchanged when the query finds no row, and the poll reads the
        // status 0 as a removed record.
        int[] bytesAndStatus = new int[]{-1, -1, 0};
        //通过Query实现查询功能，setFilterById通过ID查询
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor c = null;
        try {
            c = downloadManager.query(query);
            if (c != null && c.moveToFirst()) {
                //下载记录存在，取之
                //已下载的大小
                bytesAndStatus[0] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                //总大小
                bytesAndStatus[1] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                //下载状态
                bytesAndStatus[2] = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            // The finally block closes the cursor even when getColumnIndexOrThrow throws for a
            // missing column.
            if (c != null) {
                c.close();
            }
        }
        return bytesAndStatus;
    }
}
