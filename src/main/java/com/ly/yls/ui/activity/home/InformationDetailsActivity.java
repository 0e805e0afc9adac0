package com.ly.yls.ui.activity.home;

import com.ly.yls.R;
import com.ly.yls.databinding.ActivityInformationDetailsBinding;
import com.ly.yls.ui.basic.BaseActivity;

public class InformationDetailsActivity extends BaseActivity<ActivityInformationDetailsBinding> {

    @Override
    protected int initLayout() {
        return R.layout.activity_information_details;
    }
}
