package com.ly.yls.ui.activity.login;

import androidx.databinding.ViewDataBinding;

import com.ly.yls.R;
import com.ly.yls.ui.basic.BaseActivity;

public class ServiceAgreementActivity extends BaseActivity<ViewDataBinding> {

    @Override
    protected int initLayout() {
        return R.layout.activity_login_input_code;
    }
}
