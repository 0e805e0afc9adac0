/*
 * Compares the server's version code with the installed versionCode and shows an update dialog. On
 * the first check, checkUpdate asks CommonPresenter for version info, and later checks reuse the
 * cached VersionInfo. Because this class is the presenter's view, results come back through
 * setVersionInfo or loadError. The dialog appears when the remote code is newer, or with a
 * no-update message when showNoUpdate was set to true.
 */
package com.ly.yls.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.ly.yls.bean.user.VersionInfo;
import com.ly.yls.http.error.ErrorInfo;
import com.ly.yls.http.upload.Progress;
import com.ly.yls.ui.contract.common.CommonContract;
import com.ly.yls.ui.contract.common.CommonPresenter;
import com.ly.yls.ui.view.dialog.UpdateDialog;

public class UpdateManager implements CommonContract.DownLoadView {

    private CommonPresenter commonPresenter;

    private Context context;

    private boolean showNoUpdate;

    /**
     * Cached after the first non-null response so later checkUpdate calls skip the request.
     */
    private VersionInfo versionInfo;

    public UpdateManager(Context context) {
        this.context = context;
        this.commonPresenter = new CommonPresenter(this);
    }

    public void checkUpdate() {
        if (versionInfo != null) {
            setVersionInfo(versionInfo);
        } else {
            commonPresenter.getVersionInfo();
        }
    }

    public void showNoUpdate(boolean show) {
        this.showNoUpdate = show;
    }

    // 是否有更新内容
    public static boolean isUpdate(Context context, int version) {
        // The comparison is strict: remote 12 against installed 11 is an update, but 12 against 12
        // is not.
        return version > UpdateManager.getVersionCode(context);
    }

    // 获取本地 versionCode
    public static int getVersionCode(Context context) {
        // Stays 0 when the package lookup fails, so isUpdate then treats any positive remote code
        // as newer.
        int versionCode = 0;
        try {
            // 获取软件版本号，对应 AndroidManifest.xml 下 android:versionCode
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    // 获取本地 versionName
    public static String getVersionName(Context context) {
        // Returned as null when the package lookup fails.
        String versionName = null;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    @Override
    public void setVersionInfo(VersionInfo versionInfo) {
        if (versionInfo == null) {
            return;
        }
        this.versionInfo = versionInfo;
        // The loading indicator is closed on every non-null response, even when no dialog ends up
        // shown.
        Loading.dismiss();
        UpdateDialog updateDialog = new UpdateDialog(context);
        if (isUpdate(context, versionInfo.getVersionCode())) {
            updateDialog.setVersionInfo(versionInfo);
            updateDialog.show();
        } else {
            // When there is no update and showNoUpdate is false, nothing is shown.
            if (showNoUpdate) {
                updateDialog.showNoUpdate();
                updateDialog.show();
            }
        }
    }

    /**
     * The download callbacks are empty and have no effect in this class.
     */
    @Override
    public void progress(Progress progress) {

    }

    @Override
    public void downloadSucceed(String msg) {

    }

    @Override
    public void downloadError(ErrorInfo errorInfo) {
    }

    @Override
    public void loadError(ErrorInfo errorInfo) {
        // Errors are only logged here; no dialog appears and Loading is not dismissed.
        Logger.d(errorInfo.getErrorMsg());
    }
}
