/*
 * Centred update prompt built with data binding. setVersionInfo shows the release notes as HTML,
 * and the confirm button calls UpdateDialogPresenter.downloadApk with the version's download
 * address before closing. The presenter calls back through UpdateDialogView: startInstallApk hands
 * the file path to ActivityUtil.installAPK, and progress updates are ignored. showNoUpdate turns
 * the same layout into an up-to-date notice whose confirm button only closes the dialog.
 */
package com.ly.yls.ui.view.dialog;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.ly.yls.R;
import com.ly.yls.bean.user.VersionInfo;
import com.ly.yls.databinding.DialogUpdateTipsBinding;
import com.ly.yls.ui.contract.dialog.UpdateDialogContract;
import com.ly.yls.ui.contract.dialog.UpdateDialogPresenter;
import com.ly.yls.utils.ActivityUtil;
import com.ly.yls.utils.Logger;

import java.io.File;

public class UpdateDialog extends CommonDialog implements View.OnClickListener,
        UpdateDialogContract.UpdateDialogView {

    private VersionInfo versionInfo;
    private String appPath;
    private UpdateDialogPresenter updateDialogPresenter;
    private DialogUpdateTipsBinding binding;

    public UpdateDialog(Context context) {
        // This constructor only sets the theme, so the bound root view is applied afterwards
        // through setWindow at 85% of the display width, matching CommonDialog's single-view
        // constructor.
        super(context, R.style.lodingDialog);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_update_tips, null, false);
        View view = binding.getRoot();
        setWindow(view, (int) (getWidth() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER, R.style.dialog_anim_style);
        updateDialogPresenter = new UpdateDialogPresenter(this);

        binding.setClick(this);
    }

    public void setVersionInfo(VersionInfo versionInfo) {
        this.versionInfo = versionInfo;
        // A null version is still stored, which makes the confirm button only close the dialog.
        if (null == versionInfo) return;
        binding.tvContent.setText(Html.fromHtml(versionInfo.getContent()));
    }

    public void showNoUpdate() {
        binding.tvClickRight.setText("完成");
        binding.tvContent.setText("当前已是最新版本！");
        binding.llContentLayout.setGravity(Gravity.CENTER);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_click_right) {
            if (null == versionInfo) {
                dismiss();
                return;
            }
            updateDialogPresenter.downloadApk(versionInfo.getDownloadUrl(), "版本升级", mContext.getResources().getString(R.string.app_name));
            dismiss();
        }
    }

    @Override
    public void setProgress(int progress) {
    }

    @Override
    public void startInstallApk(String path) {
        this.appPath = path;
        // Logs the received path before the File is built from it and handed over for
        // installation.
        Logger.e("path-->" + appPath);
        ActivityUtil.installAPK(mContext, new File(appPath));
    }

    @Override
    public Context context() {
        return mContext;
    }
}
