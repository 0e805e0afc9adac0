/*
 * Base for share targets. A subclass receives its content through a Builder filled by chained
 * setters and keeps it in mBuilder. It implements share for the general content and shareImage for
 * a picture.
 */
package com.ly.yls.open.share;

import android.app.Activity;
import android.graphics.Bitmap;

/**
 * 分享基类；分享内容由 Builder 带入。
 */
public abstract class BaseShare {

    protected final Builder mBuilder;

    public BaseShare(Builder builder) {
        mBuilder = builder;
    }

    public abstract boolean share();

    public abstract void shareImage();

    /**
     * The fields are public and each setter returns the same Builder, so calls chain. Anything
     * left unset stays null, false or 0.
     */
    public static class Builder {
        public Activity activity;
        public String title;
        public String content;
        public String url;
        public boolean isShareApp;
        public Bitmap bitmap;
        public Bitmap thumbBitmap;
        /** 缩略图资源 */
        public int resId;

        /**
         * The activity is the only value the constructor requires.
         */
        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder isShareApp(boolean isShareApp) {
            this.isShareApp = isShareApp;
            return this;
        }

        public Builder bitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public Builder thumbBitmap(Bitmap thumbBitmap) {
            this.thumbBitmap = thumbBitmap;
            return this;
        }
    }
}
