/*
 * QQ share target: share returns true without acting, shareImage is empty, and initShare only
 * returns an empty Bundle.
 */
package com.ly.yls.open.share;

import android.os.Bundle;

/**
 * QQ分享
 */
public class TencentQQShare extends BaseShare {

    public TencentQQShare(Builder builder) {
        super(builder);


    }

    private Bundle initShare() {
        return new Bundle();
    }

    @Override
    public boolean share() {
        return true;
    }

    @Override
    public void shareImage() {
    }
}
