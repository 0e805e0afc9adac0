/*
 * Shows the app version, links to the privacy policy and service agreement, and lets the user
 * check for updates. initView requests version info. setVersionInfo stores that info and shows or
 * hides the new-version mark. A tap on the about row then hands the stored info to UpdateManager.
 */
package com.ly.yls.ui.activity.user.sub;

import android.view.View;

import com.ly.yls.R;
import com.ly.yls.bean.user.VersionInfo;
import com.ly.yls.databinding.ActivityAboutBinding;
import com.ly.yls.http.error.ErrorInfo;
import com.ly.yls.ui.activity.login.PrivacyPolicyActivity;
import com.ly.yls.ui.activity.login.ServiceAgreementActivity;
import com.ly.yls.ui.basic.BaseActivity;
import com.ly.yls.ui.contract.common.CommonContract;
import com.ly.yls.ui.contract.common.CommonPresenter;
import com.ly.yls.utils.UIHelper;
import com.ly.yls.utils.UpdateManager;

public class AboutActivity extends BaseActivity<ActivityAboutBinding> implements View.OnClickListener, CommonContract.UpdateView {

    /**
     * Null until setVersionInfo runs, so a tap on the about row before the response arrives, or
     * after a failed request, passes null to UpdateManager.
     */
    private VersionInfo versionInfo;
    private UpdateManager updateManager;

    @Override
    protected int initLayout() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        setTitleName("关于四点伴");
        initTitleBack();
        binding.setClick(this);
        binding.tvVersion.setText(UpdateManager.getVersionName(mContext));
        updateManager = new UpdateManager(mContext);
        updateManager.showNoUpdate(true);
        CommonPresenter presenter = new CommonPresenter(this);
        presenter.getVersionInfo();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_privacy_policy) {
            UIHelper.forwardStartActivity(mContext, PrivacyPolicyActivity.class, null, false);
        } else if (v.getId() == R.id.tv_service_agreement) {
            UIHelper.forwardStartActivity(mContext, ServiceAgreementActivity.class, null, false);
        } else if (v.getId() == R.id.rl_about) {
            updateManager.setVersionInfo(versionInfo);
        }
    }

    @Override
    public void setVersionInfo(VersionInfo info) {
        this.versionInfo = info;
        // The new-version mark shows only when UpdateManager.isUpdate returns true for the
        // reported version code.
        binding.tvNew.setVisibility(UpdateManager.isUpdate(mContext, info.getVersionCode()) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getStatusColor() {
        return R.color.white;
    }

    @Override
    public void loadError(ErrorInfo errorInfo) {

    }
}
