/*
 * Implements login by subscribing to iUserRequest for captcha sending and login, calling
 * Loading.dismiss on every outcome, and reporting success to the login view or failures to
 * loadError.
 */
package com.ly.yls.ui.contract.login;

import com.ly.yls.http.error.OnError;
import com.ly.yls.ui.contract.base.BasePresenter;
import com.ly.yls.utils.Loading;

import io.reactivex.disposables.Disposable;

public class LoginPresenter extends BasePresenter<LoginContract.LoginView> implements LoginContract.LoginModel {

    public LoginPresenter(LoginContract.LoginView view) {
        super(view);
    }

    @Override
    public void sendCaptcha(String mobile) {
        Disposable disposable = iUserRequest
                .sendCaptcha(mobile)
                .subscribe(codeBeanResponse -> {
                    Loading.dismiss();
                    // Unwraps the response and passes only its data to the view.
                    baseView.sendCaptchaOk(codeBeanResponse.getData());
                },(OnError) errorInfo -> {
                    Loading.dismiss();
                    baseView.loadError(errorInfo);
                });
        // Every call subscribes afresh, so repeated calls start separate requests.
        addDisposable(disposable);
    }

    @Override
    public void login(String mobile, String code) {
        Disposable disposable = iUserRequest
                .userLogin(mobile, code)
                .subscribe(loginBeanResponse -> {
                    Loading.dismiss();
                    // Unlike sendCaptcha, the whole Response wrapper is passed on, matching the
                    // Response<UserBean> parameter of loginSuccess.
                    baseView.loginSuccess(loginBeanResponse);
                },(OnError) errorInfo -> {
                    Loading.dismiss();
                    baseView.loadError(errorInfo);
                });
        addDisposable(disposable);
    }
}
