/*
 * Sends a payment request to the WeChat app through its open SDK and routes the later response to
 * an OnPayListener held by one shared instance. pay checks that the WeChat package is installed,
 * stores the listener and the order's app id, registers that app id, and fills a PayReq from the
 * order fields. onResp receives the SDK's response and maps its error code to payOk, payError or
 * payCancel. Because the listener lives on the shared instance, onResp reports to whichever
 * listener the most recent successful pay call stored.
 */
package com.ly.yls.open.pay;

import android.content.Context;

import com.ly.yls.R;
import com.ly.yls.bean.home.OrderPayBean;
import com.ly.yls.utils.Logger;
import com.ly.yls.utils.UIHelper;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatPay {

    private static final String TAG = "WechatPayApplocation";
    /**
     * Public and static, it is overwritten by each order in pay, so it holds the app id of the
     * last request sent.
     */
    public static String PAY_APP_ID;

    private static WeChatPay weChatPay;

    public static WeChatPay get() {

        if (weChatPay == null) {
            weChatPay = new WeChatPay();
        }

        return weChatPay;
    }

    private WeChatPay() {

    }

    public static void pay(Context context, OrderPayBean orderPayBean, OnPayListener payListener) {
        boolean isInstall = UIHelper.checkApk(context, "com.tencent.mm");
        // When the app is missing only a toast shows; no listener is stored and no request is
        // sent.
        if (!isInstall) {
            UIHelper.showToast(context, R.string.wechat_client_inavailable);
        } else {
            WeChatPay weChatPay = WeChatPay.get();
            weChatPay.setPayListener(payListener);
            PAY_APP_ID = orderPayBean.getAppid();
            IWXAPI msgApi = WXAPIFactory.createWXAPI(context, orderPayBean.getAppid());
            msgApi.registerApp(orderPayBean.getAppid());
            PayReq request = new PayReq();
            request.appId = orderPayBean.getAppid();
            // This value is fixed, while every other request field is copied from orderPayBean.
            request.packageValue = "Sign=WXPay";
            request.nonceStr = orderPayBean.getNoncestr();
            request.timeStamp = orderPayBean.getTimestamp();
            request.partnerId = orderPayBean.getPartnerid();
            request.prepayId = orderPayBean.getPrepayid();
            request.sign = orderPayBean.getSign();
            msgApi.sendReq(request);
        }
    }

    public static void onResp(BaseResp resp) {
        Logger.d(TAG, "onPayFinish, errCode = " + resp.errCode);
        // Codes other than 0, -1, -2 and -4 produce no callback; -1 reports a fixed message, while
        // -4 passes on the SDK's errStr.
        switch (resp.errCode) {
            case 0:
                if (WeChatPay.get().getPayListener() != null) {
                    WeChatPay.get().getPayListener().payOk();
                }
                break;
            case -1:
                if (WeChatPay.get().getPayListener() != null) {
                    WeChatPay.get().getPayListener().payError("签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等。");
                }
                break;
            case -2:
                if (WeChatPay.get().getPayListener() != null) {
                    WeChatPay.get().getPayListener().payCancel();
                }
                break;
            case -4:
                if (WeChatPay.get().getPayListener() != null) {
                    WeChatPay.get().getPayListener().payError(resp.errStr);
                }
                break;
        }
    }


    private OnPayListener payListener;

    public OnPayListener getPayListener() {
        return payListener;
    }

    public void setPayListener(OnPayListener payListener) {
        this.payListener = payListener;
    }


}
