/*
 * App-wide constants: server response codes, payment-type codes, shared-preference keys and
 * contact strings, and storage directory paths. UserContext reads the COMM keys when it saves or
 * clears a login in preferences.
 */
package com.ly.yls.common;

import android.os.Environment;

public final class GlobalConstants {
    public static final boolean DEBUG_MODE = false;
    //网络返回取值
    public static final int REQUEST_SUCCESS_CODE = 0;             //正常请求
    public static final int REQUEST_NOT_LOGIN_CODE = 10001;       //未登录
    public static final int REQUEST_NET_ERROR_CODE = -1;          //网络错误
    private static final String ENV = "PROD";
    /**
     * These fields are static but not final, so other code can change the server address at run
     * time; SHARE_URL holds one %s slot to be filled with String.format.
     */
    public static class Common {
        //正式环境
        public static String SERVER_URL = "https://api.example";
        public static String SHARE_URL = "m/ExpertsBBS/BBSInfo/%s";
    }
    /**
     * 支付类型
     */
    public interface PayWay {
        //免费
        int FREE = 0;
        //微信
        int WECHAT = 1;
        //支付宝
        int ALIPAY = 2;
    }
    public interface COMM {
        String TOKEN_KEY = "TOKEN_KEY";
        String USER_ID = "USER_ID";
        String PREFS_NAME = "STU_PREF_FILE";
        String WEIXIN_PACKAGENAME  = "com.tencent.mm";
        String AGREEMENT_KEY = "AGREEMENT_KEY";
        String PHONE_1="130-0000-0001";
        String PHONE_2="130-0000-0002";
        String WECHAT_NO="example_wechat";//微信号
    }

    /**
     * 程序资源目录
     */
    public interface AppDirConstants {
        //APP 根目录
        String ROOT = Environment.getExternalStorageDirectory().getAbsolutePath() + "/yls";

        /**
         * ROOT is computed once, when this interface is first initialised, from the external
         * storage path. Each subfolder path ends with a slash, so a file name can be appended
         * directly.
         */
        String LOG = ROOT + "/log/";
        String TEMP = ROOT + "/temp/";
        String CACHE = ROOT + "/cache/";
        String DOWNLOAD = ROOT + "/download/";
        String UPGRADE = ROOT + "/upgrade/";
    }
}
