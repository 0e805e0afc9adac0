/*
 * Two-step phone login. The send-code click checks the phone field and asks LoginPresenter for a
 * captcha. sendCaptchaOk records whether the number is new, swaps the phone layout for the
 * code-input layout and resets the EnterCodeHelper. When the code boxes are full, onInputFinish
 * logs in with the saved phone and the typed code. loginSuccess stores the token, user and id in
 * UserContext, then opens profile set-up for a new number or goes home otherwise.
 */
package com.ly.yls.ui.activity.login;

import android.view.View;
import android.view.ViewGroup;

import com.ly.yls.R;
import com.ly.yls.bean.base.Response;
import com.ly.yls.bean.user.CodeBean;
import com.ly.yls.bean.user.UserBean;
import com.ly.yls.common.UserContext;
import com.ly.yls.databinding.ActivityLoginBinding;
import com.ly.yls.http.error.ErrorInfo;
import com.ly.yls.ui.activity.user.SettingUserInfoActivity;
import com.ly.yls.ui.basic.BaseActivity;
import com.ly.yls.ui.contract.login.LoginContract;
import com.ly.yls.ui.contract.login.LoginPresenter;
import com.ly.yls.utils.UIHelper;
import com.ly.yls.utils.keyboardutil.EnterCodeHelper;

/**
 * 登录：输入手机号获取验证码，再在验证码框里输入，填满即登录。新手机号登录后先完善个人信息。
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding> implements View.OnClickListener,
        LoginContract.LoginView, EnterCodeHelper.OnInputFinishListener {

    private LoginPresenter presenter;
    private EnterCodeHelper codeHelper;
    /**
     * The number is saved at send time, so login uses the number the code was sent to.
     */
    private String phone;
    //未注册的手机号
    private boolean isNew;

    @Override
    protected int initLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected int getStatusColor() {
        return R.color.white;
    }

    @Override
    protected void initView() {
        binding.setClick(this);
        presenter = new LoginPresenter(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_send_code && UIHelper.checkInput(mContext, binding.etPhone)) {
            phone = binding.etPhone.getText().toString();
            showLoadingDialog();
            presenter.sendCaptcha(phone);
        }
    }

    @Override
    public void sendCaptchaOk(CodeBean data) {
        // Only the string "0" marks a new number; any other value, null included, counts as
        // registered.
        isNew = "0".equals(data.getIsRegistered());
        binding.llPhoneLayout.setVisibility(View.GONE);
        binding.inputCode.getRoot().setVisibility(View.VISIBLE);
        binding.inputCode.tvPhone.setText(getString(R.string.login_code_sent, phone));
        // The helper is created on the first successful send and reused on later ones; clear
        // empties the boxes for the new code.
        if (codeHelper == null) {
            codeHelper = new EnterCodeHelper(this, (ViewGroup) binding.inputCode.getRoot(), this);
            codeHelper.setHideText(false);
        }
        codeHelper.clear();
    }

    @Override
    public void onInputFinish(String input) {
        showLoadingDialog();
        presenter.login(phone, input);
    }

    /**
     * This callback is part of the login view contract, and login has nothing to do for it.
     */
    @Override
    public void onPaySucceed() {
    }

    @Override
    public void loginSuccess(Response<UserBean> data) {
        // User data is stored before navigating, so the next screen can read it from UserContext.
        UserContext.setToken(data.getToken());
        UserContext.setUserInfoBean(data.getData());
        UserContext.setUserId(data.getData().getUid());
        if (isNew) {
            UIHelper.forwardStartActivity(mContext, SettingUserInfoActivity.class, null, false);
        } else {
            UserContext.toHome(mContext);
        }
    }

    @Override
    public void loadError(ErrorInfo errorInfo) {
        showToast(errorInfo.getErrorMsg());
        //验证码错误：清空重新输入
        if (codeHelper != null) {
            codeHelper.clear();
        }
    }
}
