/*
 * Shows the profile tab: the signed-in user's avatar, name and school line, links to sub-screens,
 * and a logout dialog. initView asks CommonPresenter for version info, and its answer in
 * setVersionInfo shows or hides the update mark next to About. The profile is read from
 * UserContext at creation and again on every resume, so edits made on a sub-screen appear when the
 * user returns.
 */
package com.ly.yls.ui.activity.user;

import android.view.View;

import com.ly.yls.R;
import com.ly.yls.bean.user.UserBean;
import com.ly.yls.bean.user.VersionInfo;
import com.ly.yls.common.UserContext;
import com.ly.yls.databinding.FragmentUserBinding;
import com.ly.yls.http.error.ErrorInfo;
import com.ly.yls.ui.activity.user.sub.AboutActivity;
import com.ly.yls.ui.activity.user.sub.ApplyRecordListActivity;
import com.ly.yls.ui.activity.user.sub.ContactCustomerActivity;
import com.ly.yls.ui.activity.user.sub.EditUserInfoActivity;
import com.ly.yls.ui.activity.user.sub.SchoolInfoActivity;
import com.ly.yls.ui.basic.BaseFragment;
import com.ly.yls.ui.contract.common.CommonContract;
import com.ly.yls.ui.contract.common.CommonPresenter;
import com.ly.yls.ui.view.dialog.LoginOutDialog;
import com.ly.yls.utils.ImageLoadUtils;
import com.ly.yls.utils.UIHelper;
import com.ly.yls.utils.UpdateManager;

public class UserFragment extends BaseFragment<FragmentUserBinding> implements View.OnClickListener, CommonContract.UpdateView {

    private LoginOutDialog loginOutDialog;

    @Override
    protected int initLayout() {
        return R.layout.fragment_user;
    }

    @Override
    protected boolean isStatusBar() {
        return true;
    }

    @Override
    protected void initView(View view) {
        binding.setClick(this);
        loginOutDialog = new LoginOutDialog(mContext);
        // Pure scroll mode keeps the refresh layout's overscroll bounce but turns off refresh and
        // load-more.
        binding.refreshLayout.setEnablePureScrollMode(true);
        CommonPresenter commonPresenter = new CommonPresenter(this);
        commonPresenter.getVersionInfo();
        setViewData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_user_info:
            case R.id.rl_about:
            case R.id.tv_school_info:
            case R.id.tv_apply_record:
            case R.id.tv_contact_customer:
                // Each of the five grouped ids maps to one screen below, so clazz is never null
                // when the activity starts.
                Class clazz = null;
                if (v.getId() == R.id.fl_user_info) {
                    clazz = EditUserInfoActivity.class;
                } else if (v.getId() == R.id.rl_about) {
                    clazz = AboutActivity.class;
                } else if (v.getId() == R.id.tv_school_info) {
                    clazz = SchoolInfoActivity.class;
                } else if (v.getId() == R.id.tv_apply_record) {
                    clazz = ApplyRecordListActivity.class;
                } else if (v.getId() == R.id.tv_contact_customer) {
                    clazz = ContactCustomerActivity.class;
                }
                UIHelper.forwardStartActivity(mContext, clazz, null, false);
                break;
            case R.id.tv_login_out:
                loginOutDialog.show();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads UserContext so that a name, grade or class changed in EditUserInfoActivity shows
        // without rebuilding the fragment.
        setViewData();
    }

    private void setViewData() {
        UserBean user = UserContext.getUserInfoBean();
        ImageLoadUtils.imageLoadRound(mContext, binding.ivHead, user.getAvatar(), R.mipmap.ic_avatar_default);
        binding.tvName.setText(user.getName());
        // Joins school, grade name and class with separators: school "A", grade "B" and class "C"
        // give "A | B | C".
        binding.tvInfo.setText(String.format("%s | %s | %s", user.getSchool(), user.getGradeName(), user.getSchoolClass()));
    }

    @Override
    public void setVersionInfo(VersionInfo info) {
        // The mark is visible only when UpdateManager.isUpdate returns true for the server's
        // version code.
        binding.ivAbout.setVisibility(UpdateManager.isUpdate(mContext, info.getVersionCode()) ? View.VISIBLE : View.GONE);
    }

    /**
     * A failed version request is ignored, which leaves the update mark as the layout first sets
     * it.
     */
    @Override
    public void loadError(ErrorInfo errorInfo) {

    }
}
