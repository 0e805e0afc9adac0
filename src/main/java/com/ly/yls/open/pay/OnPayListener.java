/*
 * Callbacks that report a payment's success, failure with a message, or cancellation.
 */
package com.ly.yls.open.pay;

/**
 * Des : 支付回调
 */
public interface OnPayListener {
    void payOk();

    void payError(String err);

    void payCancel();
}
