/*
 * Keeps the signed-in session in static fields shared across the app: token, user bean, user id,
 * push action and device token. toHome writes the token, the id and a JSON copy of the user bean
 * to preferences, then routes to the main screen. clearLogin blanks those entries and the
 * in-memory fields. Login state is judged from the token alone.
 */
package com.ly.yls.common;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ly.yls.bean.user.UserBean;
import com.ly.yls.manager.ActivityStack;
import com.ly.yls.ui.MainActivity;
import com.ly.yls.ui.activity.login.LoginActivity;
import com.ly.yls.utils.BeanUtils;
import com.ly.yls.utils.PreferencesUtil;
import com.ly.yls.utils.UIHelper;

import java.io.Serializable;

public class UserContext implements Serializable {
    private static final long serialVersionUID = 1L;
    public static Context context;
    private static TelephonyManager telephonyManager;

    public static UserBean userInfoBean;//用户详情

    public static String token;//Token

    public static String actionType;  //点击推送后 所要执行的方法

    public static String actionId;   //点击推送后  所要跳转 对象  id

    public static String userId;   //用户Id

    public static String deviceToken;   //设备Id

    /**
     * Replaces the stored context on every call, but looks up the telephony service only the first
     * time.
     */
    public static void initContext(Context c) {
        context = c;
        if (telephonyManager == null) {
            telephonyManager = (TelephonyManager) c
                    .getSystemService(Context.TELEPHONY_SERVICE);
        }
    }

    /**
     * 判断是否已经登录
     *
     * @return true or false
     */
    public static boolean isLogin() {
        return !BeanUtils.isEmpty(token);
    }

    /**
     * 跳转登录
     */
    public static void toLogin(Context context) {
        UIHelper.forwardStartActivity(context, LoginActivity.class, null, true);
        ActivityStack.cleanStack(LoginActivity.class);
    }

    /**
     * Saves the session before navigating, storing the user bean as JSON under the user id as key;
     * for example, uid 42 gives a preferences entry named 42. If no bean is set, an empty bean's
     * JSON is saved under the plain userId field instead.
     */
    public static void toHome(Context context) {
        PreferencesUtil mPreferencesUtil = new PreferencesUtil(context);
        mPreferencesUtil.setSettingParam(GlobalConstants.COMM.TOKEN_KEY, getToken());
        mPreferencesUtil.setSettingParam(GlobalConstants.COMM.USER_ID, getUserId());

        String json = JSON.toJSONString(getUserInfoBean());
        mPreferencesUtil.setSettingParam(getUserId(), json);


        // Branches on whether MainActivity is already in the activity stack, so the main screen is
        // not started a second time.
        if (ActivityStack.isExistsStack(MainActivity.class)) {
            ActivityStack.goBackActivity(LoginActivity.class, true);
        } else {
            UIHelper.forwardStartActivity(context, MainActivity.class, null, true);
            ActivityStack.cleanStack(MainActivity.class);

        }
    }

    /**
     * 退出登录
     */
    public static void clearLogin(Context context) {
        PreferencesUtil mPreferencesUtil = new PreferencesUtil(context);
        mPreferencesUtil.setSettingParam(GlobalConstants.COMM.TOKEN_KEY, "");
        mPreferencesUtil.setSettingParam(GlobalConstants.COMM.USER_ID, "");
        // This must run before setUserInfoBean(null) so that getUserId still returns the bean's
        // uid; after the reset it would fall back to the userId field.
        if (!TextUtils.isEmpty(getUserId())) {
            mPreferencesUtil.setSettingParam(getUserId(), "");
        }
        setUserInfoBean(null);
        setToken("");
        setUserId("");
    }

    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        UserContext.token = token;
    }

    /**
     * Never returns null: with no bean set, it returns a fresh empty UserBean that is not stored,
     * so any changes made to it are lost.
     */
    public static UserBean getUserInfoBean() {
        if (userInfoBean == null) {
            return new UserBean();
        }
        return userInfoBean;
    }

    public static void setUserInfoBean(UserBean userInfoBean) {
        UserContext.userInfoBean = userInfoBean;
    }

    public static String getActionType() {
        return actionType;
    }

    public static void setActionType(String actionType) {
        UserContext.actionType = actionType;
    }

    public static String getActionId() {
        return actionId;
    }

    public static void setActionId(String actionId) {
        UserContext.actionId = actionId;
    }

    /**
     * The bean's uid takes priority over the separately set userId whenever a bean is present.
     */
    public static String getUserId() {
        return userInfoBean != null ? userInfoBean.getUid() : userId;
    }

    public static void setUserId(String userId) {
        UserContext.userId = userId;
    }

    public static String getDeviceToken() {
        return deviceToken;
    }

    public static void setDeviceToken(String deviceToken) {
        UserContext.deviceToken = deviceToken;
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        UserContext.context = context;
    }
}
