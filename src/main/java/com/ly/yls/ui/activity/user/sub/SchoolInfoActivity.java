/*
 * Shows one school's profile. initView sets the title and back button, creates a UserPresenter
 * with this activity as its view, and requests the school info. The presenter answers through
 * setSchoolInfo, which fills in the name, code, logo, intro web view and banner. On failure it
 * calls loadSchoolError or loadError instead, and both show the error message as a toast.
 */
package com.ly.yls.ui.activity.user.sub;

import android.view.View;

import com.ly.yls.R;
import com.ly.yls.bean.user.SchoolBean;
import com.ly.yls.databinding.ActivitySchoolInfoBinding;
import com.ly.yls.http.error.ErrorInfo;
import com.ly.yls.ui.adapter.SchoolHolderView;
import com.ly.yls.ui.basic.BaseActivity;
import com.ly.yls.ui.contract.user.UserContract;
import com.ly.yls.ui.contract.user.UserPresenter;
import com.ly.yls.utils.BeanUtils;
import com.ly.yls.utils.ImageLoadUtils;

/**
 * @ClassName SchoolInfoActivity
 * @Description 学校详情
 **/
public class SchoolInfoActivity extends BaseActivity<ActivitySchoolInfoBinding> implements UserContract.UserInfoView {

    private UserPresenter userPresenter;

    @Override
    protected void initView() {
        setTitleName("学校介绍");
        initTitleBack();
        // The presenter has to exist before loadData runs, because loadData calls it directly.
        userPresenter = new UserPresenter(this);
        binding.webView.setVerticalScrollBarEnabled(false);

        loadData();

    }

    private void loadData() {
        // The school code is passed as an empty string; the result arrives in setSchoolInfo or one
        // of the error callbacks.
        userPresenter.getSchoolInfo("");
    }

    @Override
    protected int getStatusColor() {
        return R.color.white;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_school_info;
    }

    @Override
    public void saveUserInfoOk() {

    }

    @Override
    public void setSchoolInfo(SchoolBean info) {
        binding.tvSchoolName.setText(info.getSchool());
        binding.tvSchoolCode.setText(String.format("学校代码：%s", info.getSchoolCode()));
        ImageLoadUtils.imageLoadRound(mContext, binding.ivHead, info.getLogo(),R.mipmap.ic_avatar_default);
        binding.webView.loadContent(info.getIntro());

        // With no slides the method returns here, so neither the plain banner image nor the
        // carousel is touched.
        if (BeanUtils.isEmpty(info.getSlideshow())) return;
        // A single slide goes into the plain image view. Two or more hide that view and show the
        // carousel, which turns pages every 3000 ms and uses the two drawables as inactive and
        // active indicator dots.
        if (info.getSlideshow().size() == 1) {
            ImageLoadUtils.imageLoad(mContext, binding.ivBanner, info.getSlideshow().get(0), R.color.color_E1E1E1);
        } else {
            binding.ivBanner.setVisibility(View.GONE);
            binding.banner.setVisibility(View.VISIBLE);
            binding.banner.setPages(SchoolHolderView::new, info.getSlideshow())
                    .setPageIndicator(new int[]{R.drawable.circle_popu_point_none, R.drawable.circle_popu_point_on})
                    .setPointViewVisible(info.getSlideshow().size() > 1)
                    .startTurning(3000);
        }
    }

    @Override
    public void loadSchoolError(ErrorInfo errorInfo) {
        // Both error callbacks only show the message; nothing is retried.
        showToast(errorInfo.getErrorMsg());
    }

    @Override
    public void loadError(ErrorInfo errorInfo) {
        showToast(errorInfo.getErrorMsg());
    }
}
