package com.ly.yls.ui.activity.login;

import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ly.yls.R;
import com.ly.yls.ui.basic.BaseActivity;

/**
 * 隐私政策：标题栏和一段说明文字（布局不是数据绑定布局，binding 为 null）
 */
public class PrivacyPolicyActivity extends BaseActivity<ViewDataBinding> {

    @Override
    protected int initLayout() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initView() {
        setTitleName("隐私政策");
        initTitleBack();
        TextView content = getView(R.id.tv_content);
        content.setText(R.string.privacy_policy_content);
    }

    @Override
    protected int getStatusColor() {
        return R.color.white;
    }
}
