package com.ly.yls.ui.activity.login;

import com.ly.yls.R;
import com.ly.yls.databinding.ActivityLoginBinding;
import com.ly.yls.ui.basic.BaseActivity;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    @Override
    protected int initLayout() {
        return R.layout.activity_login;
    }
}
