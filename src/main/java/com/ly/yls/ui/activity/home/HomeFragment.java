package com.ly.yls.ui.activity.home;

import android.view.View;

import com.ly.yls.R;
import com.ly.yls.databinding.FragmentHomeBinding;
import com.ly.yls.ui.basic.BaseFragment;

public class HomeFragment extends BaseFragment<FragmentHomeBinding> {

    @Override
    protected int initLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View view) {
    }
}
