/*
 * Sina Weibo share target: share calls an empty toShare and returns true, and shareImage does
 * nothing.
 */
package com.ly.yls.open.share;

/**
 * 新浪微博分享
 */
public class SinaShare extends BaseShare {

    public SinaShare(Builder builder) {
        super(builder);
    }

    @Override
    public boolean share() {
        toShare();
        return true;
    }

    private void toShare() {
    }

    @Override
    public void shareImage() {
    }

}
