/*
 * Banner page holder for InformationBean items. createView inflates one page and keeps its image
 * view. UpdateUI then loads the item's image into that view with all four corners rounded.
 */
package com.ly.yls.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.MultiTransformation;
import com.ly.yls.R;
import com.ly.yls.bean.home.InformationBean;
import com.ly.yls.ui.view.banner.holder.Holder;
import com.ly.yls.utils.ActivityUtil;
import com.ly.yls.utils.ImageLoadUtils;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HomeHolderView implements Holder<InformationBean> {

    /**
     * Set only in createView, so UpdateUI must run after createView on the same holder.
     */
    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_home_banner, null);
        mImageView = view.findViewById(R.id.iv_banner);
        return view;
    }

    @Override
    public void UpdateUI(Context context, final int position, InformationBean data) {

        // The corner radius is 9 dp converted to pixels, with a margin of 0.
        MultiTransformation multi = new MultiTransformation(
                new RoundedCornersTransformation(ActivityUtil.dpToPx(9), 0,
                        RoundedCornersTransformation.CornerType.ALL)//四角都成圆角
        );
        ImageLoadUtils.imageLoad(context,mImageView,data.getImage(),R.color.color_E1E1E1,multi);
    }
}
