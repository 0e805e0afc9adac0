/*
 * Serves three different screens through one UserModel, subscribing to iUserRequest and casting
 * getView() to the sub-view each result needs. Success results go to screen-specific methods,
 * while most failures go to the shared loadError; school lookup failures instead go to
 * loadSchoolError. Each subscription is handed to addDisposable.
 */
package com.ly.yls.ui.contract.user;

import com.ly.yls.http.error.OnError;
import com.ly.yls.ui.contract.base.BasePresenter;
import com.ly.yls.utils.Loading;

import io.reactivex.disposables.Disposable;

public class UserPresenter extends BasePresenter<UserContract.UserView> implements UserContract.UserModel {

    public UserPresenter(UserContract.UserView view) {
        super(view);
    }

    @Override
    public void getSchoolInfo(String schoolCode) {
        // The view passed to the constructor must implement UserInfoView, since both callbacks
        // cast getView() to it.
        Disposable disposable = iUserRequest
                .getSchoolInfo(schoolCode)
                .subscribe(schoolBeanResponse ->
                        ((UserContract.UserInfoView) getView()).setSchoolInfo(schoolBeanResponse.getData())
                ,(OnError) errorInfo -> {
                    Loading.dismiss();
                    ((UserContract.UserInfoView) getView()).loadSchoolError(errorInfo);
                });
        
        addDisposable(disposable);
    }

    @Override
    public void saveUserInfo(String name, String schoolCode, String grade, String schoolClass) {
        // Also needs a UserInfoView for the success cast, but its failure goes to the base
        // loadError rather than loadSchoolError.
        Disposable disposable = iUserRequest
                .saveUserInfo(name, schoolCode, grade, schoolClass)
                .subscribe(saveInfoBeanResponse -> {
                    Loading.dismiss();
                    ((UserContract.UserInfoView) getView()).saveUserInfoOk();
                },(OnError) errorInfo -> {
                    Loading.dismiss();
                    baseView.loadError(errorInfo);
                });
        
        addDisposable(disposable);
    }

    @Override
    public void getApplyRecordList(int page) {
        // Needs an ApplyRecordView; the page number is passed through unchanged, and only the
        // response's data list reaches the view.
        Disposable disposable = iUserRequest
                .getApplyRecordList(page)
                .subscribe(applyRecordBeanResponse -> {
                    Loading.dismiss();
                    ((UserContract.ApplyRecordView) getView()).setApplyRecordList(applyRecordBeanResponse.getData());
                },(OnError) errorInfo -> {
                    Loading.dismiss();
                    baseView.loadError(errorInfo);
                });
        
        addDisposable(disposable);
    }

    @Override
    public void logOut() {
        // Needs a LogOutView; the emitted value o is not read, and receiving it is what triggers
        // logOutOk.
        Disposable disposable = iUserRequest
                .logOut()
                .subscribe(o -> {
                    Loading.dismiss();
                    ((UserContract.LogOutView) getView()).logOutOk();
                },(OnError) errorInfo -> {
                    Loading.dismiss();
                    baseView.loadError(errorInfo);
                });
        
        addDisposable(disposable);
    }
}
