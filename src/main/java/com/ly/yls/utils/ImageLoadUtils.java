/*
 * Loads images into ImageViews through Glide with a few fixed option sets. Each loader first
 * checks for an empty url and, if so, sets a fallback resource directly. Otherwise getUrl resolves
 * the address: an existing local file path is kept, a non-http path is joined by
 * ActivityUtil.jointUrl, and an http url passes through. The loaders differ in circle or center
 * cropping, placeholder and error images, and disk caching.
 */
package com.ly.yls.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class ImageLoadUtils {

    /**
     * 获取一个 Glide 对象
     */
    public static RequestBuilder<Drawable> glide(Context context, String url) {
        // getRequest returns Object, so Glide's load(Object) overload is chosen rather than
        // load(String).
        return Glide.with(context).load(getRequest(url));
    }

    public static RequestBuilder<Drawable> glide(Context context, int resId) {
        return Glide.with(context).load(resId);
    }

    public static void imageLoadRound(Context context, ImageView imageView, String url, int defId) {
        if (TextUtils.isEmpty(url)) {
            // With no url the default resource still goes through Glide, so it gets the same
            // circle crop as a loaded image.
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .circleCrop();
            glide(context, defId).apply(requestOptions).into(imageView);
            return;
        }
        String fullUrl = getUrl(url);
        RequestOptions requestOptions = new RequestOptions()
                .error(defId)
                .centerCrop()
                .circleCrop();
        glide(context, fullUrl).apply(requestOptions).into(imageView);
    }

    public static void imageLoad(Context context, ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            // Resource id 0 clears the view's image.
            imageView.setImageResource(0);
            return;
        }
        String fullUrl = getUrl(url);
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .centerCrop();
        glide(context, fullUrl).apply(requestOptions).into(imageView);
    }

    public static void imageLoadNoCrop(Context context, ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(0);
            return;
        }
        String fullUrl = getUrl(url);
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        glide(context, fullUrl).apply(requestOptions).into(imageView);
    }

    public static void imageLoad(Context context, ImageView imageView, String url, int defResId) {
        // Defaults to center cropping.
        imageLoad(context, imageView, url, defResId, true);
    }

    public static void imageLoad(Context context, ImageView imageView, String url, int defResId, boolean isCenterCrop) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(defResId);
            return;
        }
        String fullUrl = getUrl(url);
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(defResId)
                .error(defResId);
        if (isCenterCrop) {
            requestOptions = requestOptions.centerCrop();
        }
        glide(context, fullUrl).apply(requestOptions).into(imageView);
    }

    public static void imageLoad(Context context, ImageView imageView, String url, MultiTransformation<Bitmap> multiTransformation) {
        // A default of 0 means an empty url clears the view, and placeholder and error both use id
        // 0.
        imageLoad(context, imageView, url, 0, multiTransformation);
    }

    public static void imageLoad(Context context, ImageView imageView, String url, int defResId, MultiTransformation<Bitmap> multiTransformation) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(defResId);
            return;
        }
        String fullUrl = getUrl(url);
        // CenterCrop is applied first, then the caller's transformations in order, so they work on
        // the already cropped bitmap.
        RequestOptions requestOptions = new RequestOptions().transform(new CenterCrop(), multiTransformation)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(defResId)
                .error(defResId);
        glide(context, fullUrl).apply(requestOptions).into(imageView);
    }

    public static String getUrl(String url) {
        try {
            //判断该url是否是一个文件，存在就直接加载本地文件
            if (!StringUtils.isHttp(url) && new File(url).exists()) {
                return url;
            }
        } catch (Exception error) {
            Logger.d("no file");
        }
        String fullUrl;
        // For example, "img/a.png" that is not a local file goes to ActivityUtil.jointUrl, while
        // "http..." is returned unchanged.
        if (!StringUtils.isHttp(url)) {
            fullUrl = ActivityUtil.jointUrl(url);
        } else {
            fullUrl = url;
        }
        return fullUrl;
    }

    private static Object getRequest(Object request) {
        // Returns its argument unchanged.
        return request;
    }
}
