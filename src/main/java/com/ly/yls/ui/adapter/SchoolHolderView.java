/*
 * One banner page showing an image given as a string. createView inflates the page and keeps its
 * image view. UpdateUI loads the string into that view, with the E1E1E1 colour resource as
 * placeholder.
 */
package com.ly.yls.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.ly.yls.R;
import com.ly.yls.ui.view.banner.holder.Holder;
import com.ly.yls.utils.ImageLoadUtils;

/**
 * 学校介绍轮播图的一页
 */
public class SchoolHolderView implements Holder<String> {

    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        // The page is inflated with a null parent, so the layout params from the XML root are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_home_banner, null);
        mImageView = view.findViewById(R.id.iv_banner);
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        ImageLoadUtils.imageLoad(context, mImageView, data, R.color.color_E1E1E1);
    }
}
