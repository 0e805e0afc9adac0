/*
 * Declares the login MVP pair: the model sends a captcha to a mobile number and logs in with
 * mobile plus code, and the view receives each result.
 */
package com.ly.yls.ui.contract.login;

import com.ly.yls.bean.base.Response;
import com.ly.yls.bean.user.CodeBean;
import com.ly.yls.bean.user.UserBean;
import com.ly.yls.ui.contract.base.BaseModel;
import com.ly.yls.ui.contract.base.BaseView;

/**
 * 登录接口
 */
public interface LoginContract {
    //Model
    interface LoginModel extends BaseModel {
        //登录
        void login(String mobile,String code);
        //发送验证码
        void sendCaptcha(String mobile);
    }

    //View
    interface LoginView extends BaseView {
        void loginSuccess(Response<UserBean> data);
        void sendCaptchaOk(CodeBean data);
    }
}
