/*
 * Confirms and pays for a course passed in under "bean". It shows the title, time, price and
 * charge lines. The agreement checkbox enables the pay button, and the radio group picks WeChat or
 * Alipay. Paying asks the presenter to place the order, using the free route when the price is not
 * above zero. placeOrderOk stores the order id and either finishes at once or hands the pay
 * parameters to the chosen SDK. Success opens the receipt with the order id, and cancel or error
 * only shows a toast.
 */
package com.ly.yls.ui.activity.course;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.ly.yls.R;
import com.ly.yls.bean.course.CourseBean;
import com.ly.yls.bean.home.OrderPayBean;
import com.ly.yls.common.GlobalConstants;
import com.ly.yls.databinding.ActivityOrderConfirmBinding;
import com.ly.yls.http.error.ErrorInfo;
import com.ly.yls.open.pay.AliPayV2;
import com.ly.yls.open.pay.OnPayListener;
import com.ly.yls.open.pay.WeChatPay;
import com.ly.yls.ui.activity.login.ServiceAgreementActivity;
import com.ly.yls.ui.adapter.ChargesConfirmListAdapter;
import com.ly.yls.ui.basic.BaseActivity;
import com.ly.yls.ui.contract.course.CourseContract;
import com.ly.yls.ui.contract.course.CoursePresenter;
import com.ly.yls.utils.Logger;
import com.ly.yls.utils.StringUtils;
import com.ly.yls.utils.UIHelper;

public class OrderConfirmActivity extends BaseActivity<ActivityOrderConfirmBinding> implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener,
        RadioGroup.OnCheckedChangeListener, CourseContract.OrderConfirmView, OnPayListener {
    private CourseBean courseBean;
    private CoursePresenter coursePresenter;
    private int payType = GlobalConstants.PayWay.WECHAT;

    /**
     * Set in placeOrderOk before any payment starts, then read by payOk to open the receipt.
     */
    private String orderId;
    private ChargesConfirmListAdapter adapter;

    @Override
    protected int getStatusColor() {
        return R.color.white;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_order_confirm;
    }

    @Override
    protected void initView() {
        setTitleName("订单确认");
        initTitleBack();
        binding.setClick(this);

        // setViewData uses this bean without a null check, so the activity must be started with a
        // CourseBean under "bean".
        courseBean = (CourseBean) getIntent().getSerializableExtra("bean");

        binding.rgPayLayout.setOnCheckedChangeListener(this);
        binding.cbAgreement.setOnCheckedChangeListener(this);
        coursePresenter = new CoursePresenter(this);

        adapter = new ChargesConfirmListAdapter(mContext);
        binding.rvList.setAdapter(adapter);

        setViewData();
    }

    private void setViewData() {
        binding.tvTitle.setText(courseBean.getTitle());
        binding.tvTakeTime.setText(String.format("上课时间：%s", courseBean.getStartTime()));
        binding.tvPay.setText(String.format("￥%s  立即支付", courseBean.getPrice()));
        adapter.addAllData(courseBean.getPriceDetail());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_pay) {
            //立即支付
            apply();
        } else if (v.getId() == R.id.tv_agreement) {
            //服务协议
            UIHelper.forwardStartActivity(mContext, ServiceAgreementActivity.class, null, false);
        }
    }

    private void apply() {
        //申请报名
        showLoadingDialog("支付中");
        // A price of "0" parses to 0 and is sent as FREE whatever option is selected; "99.5" sends
        // the selected payType.
        coursePresenter.applyCourse(courseBean.getId(), StringUtils.parseDouble(courseBean.getPrice()) > 0 ? payType : GlobalConstants.PayWay.FREE);
    }

    @Override
    public void placeOrderOk(OrderPayBean bean, int payType) {
        orderId = bean.getId();
        // Switches on the pay type returned with the order, which shadows the field, so the route
        // matches what was requested.
        switch (payType) {
            case GlobalConstants.PayWay.FREE:
                //免费
                payOk();
                break;
            case GlobalConstants.PayWay.WECHAT:
                //微信支付
                WeChatPay.pay(this, bean.getWxPayParameters(), this);
                break;
            case GlobalConstants.PayWay.ALIPAY:
                //支付宝支付
                AliPayV2.pay(this, bean.getAliPayParameters(), this);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadError(ErrorInfo errorInfo) {
        showToast(errorInfo.getErrorMsg());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The pay button is enabled only while the agreement box is checked.
        binding.tvPay.setEnabled(isChecked);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than Alipay, including no selection, falls back to WeChat.
        if (checkedId == R.id.rb_pay_alipay) {
            //支付宝
            payType = GlobalConstants.PayWay.ALIPAY;
        } else {
            payType = GlobalConstants.PayWay.WECHAT;
        }
    }

    @Override
    public void payOk() {
        UIHelper.showToast(mContext, "支付成功");
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        UIHelper.forwardStartActivity(mContext, ApplySucceedActivity.class, bundle, true);
    }

    @Override
    public void payCancel() {
        UIHelper.showToast(mContext, "支付取消");
    }

    @Override
    public void payError(String text) {
        // Errors are logged but show the same cancel toast as payCancel.
        Logger.e(text);

        UIHelper.showToast(mContext, "支付取消");
    }
}
