/*
 * Launch screen that first stores any deep-link query parameters "type" and "id" in UserContext.
 * It closes at once when it is only brought to front. Otherwise it waits 3 seconds if the privacy
 * agreement was accepted, or shows the agreement dialog and waits after acceptance. The delayed
 * GO_HOME message goes through the base handler into handleStateMessage. checkLogin then restores
 * the saved token, user id and user info from preferences and opens the main screen or the login
 * screen. The activity itself only sends GO_HOME.
 */
package com.ly.yls.ui.activity.guide;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.ly.yls.R;
import com.ly.yls.bean.base.CommonResult;
import com.ly.yls.bean.user.UserBean;
import com.ly.yls.common.UserContext;
import com.ly.yls.databinding.ActivitySplashBinding;
import com.ly.yls.ui.MainActivity;
import com.ly.yls.ui.activity.login.LoginActivity;
import com.ly.yls.ui.basic.BaseActivity;
import com.ly.yls.ui.view.dialog.AgreementDialog;
import com.ly.yls.utils.ActivityUtil;
import com.ly.yls.utils.Logger;
import com.ly.yls.utils.PreferencesUtil;
import com.ly.yls.utils.UIHelper;

/**
 * 启动页面
 */
public class SplashActivity extends BaseActivity<ActivitySplashBinding> {

    /**
     * The wait in milliseconds before routing, used on both the accepted and the just-accepted
     * path.
     */
    private static final long SPLASH_DELAY_MILLIS = 3000;
    private static final int GO_HOME = 1000;
    private static final int GO_GUIDE = 1001;
    private static final int GO_LOGIN = 1002;

    private AgreementDialog dialog;
    private PreferencesUtil preferencesUtil;

    @Override
    protected int initLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {

        //解析路由参数
        Intent intent = getIntent();
        // The link parameters are stored before the brought-to-front check, so they are still
        // recorded when this screen closes immediately.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {
                String type = uri.getQueryParameter("type");
                String id = uri.getQueryParameter("id");
                UserContext.setActionType(type);
                UserContext.setActionId(id);
                Logger.e("type--->"+type+"-----id---->"+id);
            }
        }
        //解决重复打开启动页问题：应用已在运行、本页面只是被带到前台时直接关闭
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0){
            finish();
            return;
        }
        preferencesUtil = new PreferencesUtil(mContext);

        // "1" means accepted. A missing value reads as "0", which shows the dialog.
        String key = preferencesUtil.getSettingParam("AGREEMENT_KEY", "0");
        //判断有没有同意用户隐私协议
        if ("1".equals(key)){
            getHandler().sendEmptyMessageDelayed(GO_HOME, SPLASH_DELAY_MILLIS);
        }else{
            dialog = new AgreementDialog(mContext);
            dialog.setOnBtnClickListener(v -> {
                //同意协议
                //初始化本地文件夹
                ActivityUtil.initAppDir();
                preferencesUtil.setSettingParam("AGREEMENT_KEY", "1");
                dialog.dismiss();
                // The dialog is dismissed first, and then the same 3-second wait applies.
                getHandler().sendEmptyMessageDelayed(GO_HOME, SPLASH_DELAY_MILLIS);
            });
            dialog.show();
        }

    }

    @Override
    protected void handleStateMessage(Message msg, CommonResult commonResult) {
        dismissDialog();
        super.handleStateMessage(msg, commonResult);
        switch (msg.what) {
            case GO_HOME:
                checkLogin();
                break;
            case GO_LOGIN:
                toLogin();
                break;
            case GO_GUIDE:
                toGuide();
                break;
        }
    }

    private void checkLogin() {
        //校验用户是否登录
        getLoginInfo();
        // isLogin is checked only after getLoginInfo has loaded whatever was saved.
        if (UserContext.isLogin()) {
            //已经登录，去首页
            toHome();
        } else {
            //没有登录，去登录页
            toLogin();
        }
    }

    private void getLoginInfo() {
        try {
            String token = preferencesUtil.getSettingParam("TOKEN_KEY", "");
            String userId = preferencesUtil.getSettingParam("USER_ID", "");
            // The user info JSON is stored under a key equal to the user id.
            UserBean userBean = JSON.parseObject(preferencesUtil.getSettingParam(userId, ""), UserBean.class);
            UserContext.setUserInfoBean(userBean);
            UserContext.setToken(token);
            UserContext.setUserId(userId);
        } catch (Exception e) {
            // If reading or parsing throws, none of the three setters run. checkLogin then sees
            // whatever UserContext already held.
            Logger.e(e.getMessage());
        }
    }

    /**
     * 去首页
     */
    private void toHome() {
        UIHelper.forwardStartActivity(mContext,MainActivity.class,null,true);
    }

    private void toLogin() {
        UIHelper.forwardStartActivity(mContext,LoginActivity.class,null,true);
    }

    private void toGuide() {
        UIHelper.forwardStartActivity(mContext,GuideActivity.class,null,true);
    }

    @Override
    protected boolean isImmersion() {
        return true;
    }

    @Override
    protected int getStatusColor() {
        return R.color.transparent;
    }


}
