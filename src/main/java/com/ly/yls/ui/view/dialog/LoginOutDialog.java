/*
 * Bottom sheet offering to log out. The log-out button shows a loading indicator and calls
 * UserPresenter.logOut, and the presenter answers through the LogOutView callbacks on this object.
 * On success the login is cleared through UserContext, LoginActivity is forwarded to through
 * UIHelper, and ActivityStack.cleanStack is called with LoginActivity.class. On failure the error
 * message appears as a toast.
 */
package com.ly.yls.ui.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.ly.yls.R;
import com.ly.yls.common.UserContext;
import com.ly.yls.http.error.ErrorInfo;
import com.ly.yls.manager.ActivityStack;
import com.ly.yls.ui.activity.login.LoginActivity;
import com.ly.yls.ui.contract.user.UserContract;
import com.ly.yls.ui.contract.user.UserPresenter;
import com.ly.yls.utils.Loading;
import com.ly.yls.utils.UIHelper;

public class LoginOutDialog extends CommonDialog implements View.OnClickListener, UserContract.LogOutView {

    private UserPresenter mPresenter;
    public Context context;

    public LoginOutDialog(Context context) {
        super(context, R.style.transparentDialog, View.inflate(context, R.layout.dialog_login_out, null),
                Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, R.style.popwindow_anim_style);
        this.context = context;
        mPresenter = new UserPresenter(this);
        bindView();
    }

    private void bindView() {
        findViewById(R.id.tv_login_out).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_login_out) {
            Loading.show(mContext, "退出登录中");
            mPresenter.logOut();
        }
        // The sheet closes on either button right away, before the presenter answers, so the
        // callbacks work only through mContext and never through this dialog's views.
        dismiss();
    }

    @Override
    public void logOutOk() {
        UserContext.clearLogin(mContext);
        UIHelper.forwardStartActivity(mContext, LoginActivity.class, null, true);
        ActivityStack.cleanStack(LoginActivity.class);
    }

    @Override
    public void loadError(ErrorInfo info) {
        UIHelper.showToast(mContext, info.getErrorMsg());
    }
}
