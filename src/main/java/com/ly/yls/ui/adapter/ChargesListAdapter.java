/*
 * Binds price lines to plain rows, each showing its title and its price text exactly as the bean
 * returns them. There is no total row and no per-row styling.
 */
package com.ly.yls.ui.adapter;

import android.content.Context;

import com.ly.yls.R;
import com.ly.yls.bean.course.PriceDetailBean;
import com.ly.yls.databinding.ItemChargesListBinding;
import com.ly.yls.ui.basic.BaseRecyclerAdapter;
import com.ly.yls.ui.basic.BaseViewHolder;

/**
 * @ClassName ChargesListAdapter
 * @Description Charges List
 **/
public class ChargesListAdapter extends BaseRecyclerAdapter<PriceDetailBean, ItemChargesListBinding> {

    public ChargesListAdapter(Context context) {
        super(context, R.layout.item_charges_list);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<ItemChargesListBinding> holder, int position) {
        PriceDetailBean info = getItem(position);
        holder.binding.tvTitle.setText(info.getTitle());
        holder.binding.tvPrice.setText(info.getPrice());
    }
}
