/*
 * Loads one course, by the "id" extra, and shows its schedule, deadline, price, enrollment
 * progress, teacher and HTML detail, and also fills a charges popup. The bottom button leads to
 * one of two places. If the user is already enrolled, it opens the enrollment receipt. Otherwise
 * it opens order confirmation with the whole course bean. The button is disabled when the course
 * is full or the deadline has passed. onRestart loads again, so returning from payment refreshes
 * the enrollment state.
 */
package com.ly.yls.ui.activity.course;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ly.yls.R;
import com.ly.yls.bean.course.CourseBean;
import com.ly.yls.databinding.ActivityCourseDetailsBinding;
import com.ly.yls.http.error.ErrorInfo;
import com.ly.yls.ui.basic.BaseActivity;
import com.ly.yls.ui.contract.course.CourseContract;
import com.ly.yls.ui.contract.course.CoursePresenter;
import com.ly.yls.ui.view.dialog.ChargesUiHelpPopup;
import com.ly.yls.utils.DateUtil;
import com.ly.yls.utils.ImageLoadUtils;
import com.ly.yls.utils.StringUtils;
import com.ly.yls.utils.UIHelper;

public class CourseDetailsActivity extends BaseActivity<ActivityCourseDetailsBinding> implements View.OnClickListener,
        CourseContract.CourseDetailsView {
    private CoursePresenter coursePresenter;
    private ChargesUiHelpPopup detailsHelpPopup;
    private String id;
    /**
     * Null until setCourseDetails runs; the teacher and apply clicks return early while it is
     * null.
     */
    private CourseBean bean;

    @Override
    protected int getStatusColor() {
        return R.color.white;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_course_details;
    }

    @Override
    protected void initView() {
        initTitleBack();
        binding.setClick(this);
        coursePresenter = new CoursePresenter(this);
        id = getIntent().getStringExtra("id");
        detailsHelpPopup = new ChargesUiHelpPopup(mContext, binding.popupLayout);

        binding.webView.setVerticalScrollBarEnabled(false);
        // Label row: 8 spacing between items and lines, a single line and at most 3 labels on it.
        binding.llLabelLayout.setItemMargins(8);
        binding.llLabelLayout.setLineMargins(8);
        binding.llLabelLayout.setMaxLine(1);
        binding.llLabelLayout.setOneLineMaxCount(3);
        binding.llLabelLayout.setItemlayout(R.layout.item_user_label);

        loadData();
    }

    private void loadData() {
        showLoadingDialog();
        coursePresenter.getCourseDetails(id);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_teacher_layout:
                //老师信息
                if (bean == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getTeacherId());
                UIHelper.forwardStartActivity(mContext, TeacherInfoActivity.class, bundle, false);
                break;
            case R.id.tv_charges_details:
                //费用
                detailsHelpPopup.showChange();
                break;
            case R.id.tv_apply_course:
                //申请报名
                if (bean == null) {
                    return;
                }
                Bundle b = new Bundle();
                // For an enrolled user, the course's order id goes to the receipt screen under
                // "id", not "orderId".
                if ("1".equals(bean.getHasCourse())) {
                    //已报名 则进入 报名凭证界面
                    b.putString("id", bean.getOrderId());
                    UIHelper.forwardStartActivity(mContext, ApplySucceedActivity.class, b, false);
                } else {

                    // The bean is passed whole; OrderConfirmActivity reads it back under "bean"
                    // and needs it to render.
                    b.putSerializable("bean", bean);
                    UIHelper.forwardStartActivity(mContext, OrderConfirmActivity.class, b, false);
                }
                break;
        }
    }

    @Override
    public void setCourseDetails(CourseBean courseBean) {
        bean = courseBean;
        detailsHelpPopup.setChargesList(courseBean);
        //课程详情
        binding.tvTitle.setText(courseBean.getTitle());
        binding.tvTakeTime.setText(String.format("上课时间：%s", courseBean.getStartTime()));
        binding.tvOffTime.setText(String.format("报名截止：%s",
                DateUtil.simpleDate(courseBean.getEnrollmentExpireTime(),
                        "yyyy-MM-dd HH:mm")));
        binding.tvPrice.setText(String.format("￥%s/%s", courseBean.getPrice(), courseBean.getPriceUnit()));
        // Overwrites the text set just above: price 99 with unit "次" shows "￥99/次", and an empty
        // unit shows just "￥99".
        if (TextUtils.isEmpty(courseBean.getPriceUnit())) {
            binding.tvPrice.setText(String.format("￥%s", courseBean.getPrice()));
        } else {
            binding.tvPrice.setText(String.format("￥%s/%s", courseBean.getPrice(), courseBean.getPriceUnit()));
        }

        binding.tvApplyCount.setText(String.format("%s/%s人已报名", courseBean.getEnrollment(), courseBean.getEnrollmentLimit()));
        // Percentage filled, e.g. 15 enrolled of 60 gives 15*100/60 = 25; integer division
        // truncates. A limit of 0, empty or not a number shows no progress.
        int limit = StringUtils.parseInt(courseBean.getEnrollmentLimit());
        int progress = limit == 0 ? 0 : StringUtils.parseInt(courseBean.getEnrollment()) * 100 / limit;
        binding.pbProgress.setProgress(progress);

        //教师
        binding.tvTeacherName.setText(courseBean.getTeacher());
        ImageLoadUtils.imageLoadRound(mContext, binding.ivTeacherImage, courseBean.getTeacherAvatar(), R.mipmap.ic_avatar_default);
        binding.llLabelLayout.loadLabelData(courseBean.getTeacherTag());

        //详情内容
        binding.webView.loadContent(courseBean.getDetail());

        // Enrolled users always get an enabled receipt button, even when the course is full or
        // expired.
        if ("1".equals(courseBean.getHasCourse())) {
            //已经报名 则显示报名凭证
            binding.tvApplyCourse.setEnabled(true);
            binding.tvApplyCourse.setText("报名凭证");
        } else {
            // Full once the count reaches the limit, compared as numbers.
            if (StringUtils.parseInt(courseBean.getEnrollment()) >= limit) {
                //报名人数已满
                binding.tvApplyCourse.setEnabled(false);
                binding.tvApplyCourse.setText("报名人数已满");
            }

            // Checked after the full test, so when both hold, the button shows the deadline text.
            // With a limit of 0, any count of 0 or more is treated as full.
            if ("1".equals(courseBean.getEnrollmentExpire())) {
                //报名已截止
                binding.tvApplyCourse.setEnabled(false);
                binding.tvApplyCourse.setText("报名已截止");
            }
        }
    }

    @Override
    public void loadError(ErrorInfo errorInfo) {
        showToast(errorInfo.getErrorMsg());
    }


    /**
     * Reloads when the user comes back, for example after paying on a later screen, so the button
     * reflects the new enrollment.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadData();
    }
}
