/*
 * Shows a teacher's profile for the "id" intent extra: name, avatar, tag labels and an intro
 * loaded into a web view. initView configures the label layout before loadData runs, so the tags
 * that setTeacherDetails passes in are laid out with those margins and counts. Scrolling feeds the
 * vertical offset into a helper that adjusts the content, toolbar and back button as the page
 * scrolls. The screen is immersive with a transparent status color.
 */
package com.ly.yls.ui.activity.course;

import com.ly.yls.R;
import com.ly.yls.bean.course.TeacherBean;
import com.ly.yls.databinding.ActivityTeacherInfoBinding;
import com.ly.yls.http.error.ErrorInfo;
import com.ly.yls.ui.basic.BaseActivity;
import com.ly.yls.ui.contract.course.CourseContract;
import com.ly.yls.ui.contract.course.CoursePresenter;
import com.ly.yls.ui.view.ObservableNestedScrollView;
import com.ly.yls.utils.ImageLoadUtils;
import com.ly.yls.utils.UIHelper;

public class TeacherInfoActivity extends BaseActivity<ActivityTeacherInfoBinding> implements CourseContract.TeacherDetailsView, ObservableNestedScrollView.OnScrollChangedListener {

    private CoursePresenter coursePresenter;
    private String id;

    @Override
    protected int initLayout() {
        return R.layout.activity_teacher_info;
    }

    @Override
    protected void initView() {
        initTitleBack();
        // Both the toolbar and the root layout get the status-bar height, because the screen is
        // immersive.
        setStatusBarHeight(binding.activityLayout.toolbar);
        setStatusBarHeight(binding.llRootLayout);
        coursePresenter = new CoursePresenter(this);
        // If the extra is absent, this is null and is passed to the presenter as is.
        id = getIntent().getStringExtra("id");
        // These settings allow two labels on the first line and two on each line after, with 8 as
        // the item and line margin.
        binding.llLabelLayout.setItemMargins(8);
        binding.llLabelLayout.setLineMargins(8);
        binding.llLabelLayout.setOneLineMaxCount(2);
        binding.llLabelLayout.setSurplusLineMaxCount(2);
        binding.llLabelLayout.setItemlayout(R.layout.item_user_1_label);
        binding.scrollView.setVerticalScrollBarEnabled(false);
        binding.scrollView.setOnScrollChangedListener(this);
        loadData();
    }

    private void loadData() {
        showLoadingDialog();
        coursePresenter.getTeacherDetails(id);
    }

    @Override
    public void setTeacherDetails(TeacherBean teacherBean) {
        binding.tvName.setText(teacherBean.getName());
        // A light gray color is shown in the image view while the avatar loads.
        ImageLoadUtils.imageLoad(mContext, binding.ivImage, teacherBean.getAvatar(), R.color.color_E1E1E1);
        binding.llLabelLayout.loadLabelData(teacherBean.getTag());
        binding.webView.loadContent(teacherBean.getIntro());
    }

    @Override
    public void loadError(ErrorInfo errorInfo) {
        // On failure only a toast is shown. Nothing is retried and the fields stay empty.
        showToast(errorInfo.getErrorMsg());
    }

    @Override
    public void onScrollChanged(ObservableNestedScrollView scrollView, int l, int t, int oldl, int oldt) {
        // Only the new vertical offset t is used. The horizontal and old offsets are ignored.
        UIHelper.toolBarScrollGradual(mContext, binding.llContentLayout, binding.activityLayout.toolbar, binding.activityLayout.buttonBack, t);
    }

    @Override
    protected boolean isImmersion() {
        return true;
    }

    @Override
    protected int getStatusColor() {
        return R.color.transparent;
    }

}
