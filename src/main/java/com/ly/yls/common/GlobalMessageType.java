/*
 * Groups integer codes for messages, activity requests and server replies. Each group counts up
 * from its own BASE, so values in different groups do not collide.
 */
package com.ly.yls.common;

public interface GlobalMessageType {

    /**
     * Values here run from 4097 to 4108; for example, CHANGE_USER is 4096 + 9 = 4105.
     */
    interface MessageType {
        //基础消息起始编号
        int BASE = 4096;
        int USER_NOT_LOGIN = BASE+1;
        int USER_TOKEN_EXPIRE = BASE+2;
        int USER_LOGIN_OUT = BASE+3;
        int SEND_WHIT = BASE+4;
        //消息分发
        int MSG_TYPE = BASE+5;
        //定位信息
        int LOCATION_END = BASE+6;
        //刷新视图
        int REFRESH_VIEW_END = BASE+7;
        //刷新主界面
        int REFRESH_MAIN_VIEW_END = BASE+8;
        //登陆转换
        int CHANGE_USER = BASE+9;
        //更新未读消息数
        int REFRESH_MSG_COUNT = BASE+11;
        //跳转到某子页面
        int TO_ACTION  = BASE+12;
    }

    /**
     * These are used as activity request codes, 33 to 37 here, which fit within the 16-bit limit
     * Android places on request codes.
     */
    interface RequestCode {
        //基础请求消息编号
        int BASE = 0x20;
        //选择位置
        int REQUEST_ADDRESS = BASE+1;
        //选择头像
        int REQUEST_IMAGE = BASE+2;
        //裁剪头像
        int REQUEST_CLIPL_IMAGE = BASE+3;
        //相册或相机
        int REQUEST_CODE = BASE+4;
        //相机
        int REQUEST_CAMERA = BASE+5;
    }

    interface Login{
        //基础登录消息编号
        int BASE = 0x10;
        //注册
        int REGISTER_REQUESTCODE = BASE +1;
        //忘记密码
        int FORGET_PASSWORD_REQUESTCODE = BASE +2;

    }

    /**
     * SERVER_ERROR is 0x1FFF (8191), just below BASE 0x2000 (8192). The version pair sits at
     * 0x2010 and 0x2011 (8208 and 8209), leaving room after the first four ids.
     */
    interface MessageId {
        //服务器错误
        int SERVER_ERROR = 0x1FFF;
        //基础消息编号
        int BASE = 0x2000;
        //消息
        int MESSAGE_ID_1_END =  BASE+1;
        int MESSAGE_ID_1_ERR =  BASE+2;
        int MESSAGE_ID_2_END =  BASE+3;
        int MESSAGE_ID_2_ERR =  BASE+4;
        //更新APP
        int APP_VERSION_INFO_END =  BASE+0x10;
        int APP_VERSION_INFO_ERR =  BASE+0x11;
    }
}
