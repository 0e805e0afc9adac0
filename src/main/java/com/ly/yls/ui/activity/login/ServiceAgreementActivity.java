/*
 * Shows a titled page of fixed text. showText sets the title, the back action and the text, and
 * subclasses override initView to pass their own title and text.
 */
package com.ly.yls.ui.activity.login;

import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ly.yls.R;
import com.ly.yls.ui.basic.BaseActivity;

/**
 * 服务协议：标题栏和一段说明文字（布局不是数据绑定布局，binding 为 null）
 */
public class ServiceAgreementActivity extends BaseActivity<ViewDataBinding> {

    @Override
    protected int initLayout() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initView() {
        showText("服务协议", R.string.service_agreement_content);
    }

    protected void showText(String title, int textRes) {
        setTitleName(title);
        initTitleBack();
        // getView finds the text view by id, since there is no generated binding to reach it
        // through.
        TextView content = getView(R.id.tv_content);
        content.setText(textRes);
    }

    @Override
    protected int getStatusColor() {
        return R.color.white;
    }
}
