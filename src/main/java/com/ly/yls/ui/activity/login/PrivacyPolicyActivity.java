/*
 * Reuses the agreement screen's layout and showText, passing only its own title and text resource.
 */
package com.ly.yls.ui.activity.login;

import com.ly.yls.R;

/**
 * 隐私政策：与服务协议同一布局，标题和文字不同
 */
public class PrivacyPolicyActivity extends ServiceAgreementActivity {

    @Override
    protected void initView() {
        showText("隐私政策", R.string.privacy_policy_content);
    }
}
