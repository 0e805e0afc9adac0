/*
 * Starts an Alipay payment with the SDK's PayTask on a new background thread and reports the
 * result to an OnPayListener through mHandler. The static pay entry point reuses one shared
 * instance, stores the listener on it, then calls payV2. The worker thread posts the SDK's result
 * map as a message whose what is SDK_PAY_FLAG, and handleMessage reports status "9000" as payOk
 * and any other status as payError with the result text. The listener is a single field on the
 * shared instance, so a later call replaces the listener that an earlier, still-running payment
 * will report to; payCancel is never called here.
 */
package com.ly.yls.open.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.ly.yls.utils.BeanUtils;
import com.ly.yls.utils.Logger;
import com.ly.yls.utils.UIHelper;
import com.ly.yls.utils.alipay.PayResult;

import java.util.Map;

public class AliPayV2 {


    /**
     * Created lazily by get() and then reused by every later call to pay.
     */
    private static AliPayV2 aliPayV2;

    public static AliPayV2 get() {
        if (aliPayV2 == null) {
            aliPayV2 = new AliPayV2();
        }
        return aliPayV2;
    }

    private AliPayV2() {
    }

    /**
     * The listener is set before the thread starts, so it is already in place when the result
     * message is handled.
     */
    public static void pay(final Activity activity, final String orderInfo, OnPayListener onPayListener) {
        AliPayV2 aliPayV2 = AliPayV2.get();
        aliPayV2.setPayListener(onPayListener);
        aliPayV2.payV2(activity, orderInfo);
    }

    private OnPayListener payListener;
    /**
     * Returns at once; the result arrives later as a message to mHandler, not as a return value.
     */
    public void payV2(final Activity activity, final String orderInfo) {
        Logger.e("orderInfo-->" + BeanUtils.URLDecoder(orderInfo));
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Logger.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Handing the map to mHandler moves the listener callback off this worker thread
                // onto the handler's thread.
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    public final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    Logger.e("TAG", resultInfo);
                    // TextUtils.equals tolerates null, so a null status fails this check and is
                    // reported through payError.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        if (payListener != null) {
                            payListener.payOk();
                        }
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        if (payListener != null) {
                            payListener.payError(resultInfo);
                        }
                    }
                    break;
                }
            }
        }
    };


    /**
     * 支付宝支付业务示例
     *
     * @param payInfo
     */
    public void pay1(final Activity activity, final String payInfo) {
        // Null or empty payInfo shows a toast and returns before any thread starts, so no listener
        // callback fires.
        if (TextUtils.isEmpty(payInfo)) {
            UIHelper.showToast(activity,"需要配置PARTNER | RSA_PRIVATE| SELLER");
            return;
        }
        /**
         * 完整的符合支付宝参数规范的订单信息
         */
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(activity);
                // 调用支付接口，获取支付结果; handleMessage reads msg.obj as the Map that payV2 returns.
                Map<String, String> result = alipay.payV2(payInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public OnPayListener getPayListener() {
        return payListener;
    }

    public void setPayListener(OnPayListener payListener) {
        this.payListener = payListener;
    }
}
