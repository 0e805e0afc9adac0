/*
 * A share target whose share always reports true and whose shareImage does nothing, whatever the
 * Builder holds.
 */
package com.ly.yls.open.share;

/**
 * 微信朋友圈分享；和 WeChatShare 一样尚未接入微信 SDK，不发送任何内容。
 */
public class MomentsShare extends BaseShare {
    public MomentsShare(Builder builder) {
        super(builder);
    }

    @Override
    public boolean share() {
        return true;
    }

    @Override
    public void shareImage() {
    }
}
