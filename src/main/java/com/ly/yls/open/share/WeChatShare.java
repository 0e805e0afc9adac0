/*
 * WeChat share target: share returns true without sending anything, and shareImage is empty.
 */
package com.ly.yls.open.share;

public class WeChatShare extends BaseShare {
    public WeChatShare(Builder builder) {
        super(builder);
    }

    void toShare(int res) {
    }

    @Override
    public boolean share() {
        return true;
    }

    @Override
    public void shareImage() {
    }


}
