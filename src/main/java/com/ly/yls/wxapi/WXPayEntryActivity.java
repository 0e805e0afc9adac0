/*
 * Entry screen the WeChat SDK opens to deliver a payment result. It creates an IWXAPI for
 * WeChatPay.PAY_APP_ID and passes it each incoming intent. The SDK then calls onResp, which
 * forwards the response to WeChatPay and closes the screen.
 */
package com.ly.yls.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ly.yls.open.pay.WeChatPay;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调页：把结果交给 WeChatPay 后关闭
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WeChatPay.PAY_APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent. The intent is parsed too,
        // because a reused instance receives the result here instead of in onCreate.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    /**
     * Finishing right after forwarding keeps this screen from staying on top once the result is
     * handled.
     */
    @Override
    public void onResp(BaseResp resp) {
        WeChatPay.onResp(resp);
        finish();
    }
}
