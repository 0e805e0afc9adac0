/*
 * Binds information items to rows with title, time and image. Tapping a row opens
 * InformationDetailsActivity with the item id.
 */
package com.ly.yls.ui.adapter;

import android.content.Context;
import android.os.Bundle;

import com.ly.yls.R;
import com.ly.yls.bean.home.InformationBean;
import com.ly.yls.databinding.ItemInformationBinding;
import com.ly.yls.ui.activity.home.InformationDetailsActivity;
import com.ly.yls.ui.basic.BaseRecyclerAdapter;
import com.ly.yls.ui.basic.BaseViewHolder;
import com.ly.yls.utils.DateUtil;
import com.ly.yls.utils.ImageLoadUtils;
import com.ly.yls.utils.UIHelper;

/**
 * @ClassName InformationListAdapter
 * @Description 资讯列表
 **/
public class InformationListAdapter extends BaseRecyclerAdapter<InformationBean, ItemInformationBinding> {

    public InformationListAdapter(Context context) {
        super(context, R.layout.item_information);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<ItemInformationBinding> holder, int position) {

        InformationBean info = getItem(position);
        holder.binding.tvTitle.setText(info.getTitle());
        // The pattern passed is empty, so the shown format is whatever DateUtil.simpleDate
        // produces for it.
        holder.binding.tvTime.setText(DateUtil.simpleDate(info.getAddTime(), ""));
        // A flat color serves as the placeholder while the image loads.
        ImageLoadUtils.imageLoad(mContext, holder.binding.ivImage, info.getImage(), R.color.color_E1E1E1);


        holder.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The detail screen reads the item id under the key "id".
            bundle.putString("id", info.getId());
            UIHelper.forwardStartActivity(mContext,InformationDetailsActivity.class,bundle,false);
        });

    }
}
