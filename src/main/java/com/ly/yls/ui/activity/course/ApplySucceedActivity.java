/*
 * Shows the enrollment receipt for one order: the course title and time, the student's name and
 * phone, and the order number, pay time, price and pay type. initView reads the intent extras and
 * creates the charges popup before loadData asks the presenter, so setOrderInfo can fill both the
 * views and the popup. The charges-details link opens that popup.
 */
package com.ly.yls.ui.activity.course;

import android.view.View;

import com.ly.yls.R;
import com.ly.yls.bean.course.CourseBean;
import com.ly.yls.common.UserContext;
import com.ly.yls.databinding.ActivityApplySucceedBinding;
import com.ly.yls.http.error.ErrorInfo;
import com.ly.yls.ui.basic.BaseActivity;
import com.ly.yls.ui.contract.course.CourseContract;
import com.ly.yls.ui.contract.course.CoursePresenter;
import com.ly.yls.ui.view.dialog.ChargesUiHelpPopup;
import com.ly.yls.utils.DateUtil;
import com.ly.yls.utils.UIHelper;

public class ApplySucceedActivity extends BaseActivity<ActivityApplySucceedBinding> implements View.OnClickListener,
        CourseContract.ApplySucceedView {

    private CoursePresenter presenter;
    /**
     * Callers pass one of these: course details puts the order id under "id", and order
     * confirmation puts it under "orderId". The other stays null, and both go to the presenter as
     * they are.
     */
    private String id, orderId;
    private ChargesUiHelpPopup detailsHelpPopup;

    @Override
    protected int getStatusColor() {
        return R.color.white;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_apply_succeed;
    }

    @Override
    protected void initView() {
        initTitleBack();
        binding.setClick(this);
        presenter = new CoursePresenter(this);
        detailsHelpPopup = new ChargesUiHelpPopup(mContext, binding.popupLayout);

        id = getIntent().getStringExtra("id");
        orderId = getIntent().getStringExtra("orderId");

        loadData();
    }

    private void loadData() {
        showLoadingDialog();
        presenter.getOrderInfo(id, orderId);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_charges_details) {
            //费用
            detailsHelpPopup.showChange();
        }
    }

    @Override
    public void setOrderInfo(CourseBean courseBean) {
        // The popup is filled here, so showChange shows charges only after the order has loaded.
        detailsHelpPopup.setChargesList(courseBean);

        binding.tvTitle.setText(courseBean.getTitle());
        binding.tvTakeTime.setText(String.format("上课时间：%s", courseBean.getStartTime()));
        // Name and phone come from the logged-in user, not from the order.
        binding.tvUserName.setText(UserContext.getUserInfoBean().getName());
        binding.tvPhone.setText(UserContext.getUserInfoBean().getPhone());

        binding.tvOrderNo.setText(courseBean.getOrderId());
        binding.tvPayTime.setText(DateUtil.simpleDate(courseBean.getPayTime(), "yyyy年MM月dd日 HH:mm"));
        binding.tvPayPrice.setText(String.format("￥%s", courseBean.getPrice()));
        binding.tvPayType.setText(UIHelper.getPayType(courseBean.getPayType()));
    }

    @Override
    public void loadError(ErrorInfo errorInfo) {
        showToast(errorInfo.getErrorMsg());
    }
}
