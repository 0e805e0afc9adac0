/*
 * Lists price lines for a charge confirmation, and every row shows its title. The last row is
 * styled as a total: it shows the total price with the yuan suffix and the price unit, and uses
 * different title and price colors. Every other row shows its own price and hides the total view.
 */
package com.ly.yls.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.ly.yls.R;
import com.ly.yls.bean.course.PriceDetailBean;
import com.ly.yls.databinding.ItemChargesConfirmListBinding;
import com.ly.yls.ui.basic.BaseRecyclerAdapter;
import com.ly.yls.ui.basic.BaseViewHolder;

/**
 * @ClassName ChargesConfirmListAdapter
 * @Description Charges List
 **/
public class ChargesConfirmListAdapter extends BaseRecyclerAdapter<PriceDetailBean, ItemChargesConfirmListBinding> {


    public ChargesConfirmListAdapter(Context context) {
        super(context, R.layout.item_charges_confirm_list);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<ItemChargesConfirmListBinding> holder, int position) {
        PriceDetailBean info = getItem(position);
        holder.binding.tvTitle.setText(info.getTitle());

        // Each branch sets the price text, the total visibility and both colors, so a recycled
        // view never keeps the other row's style. For example, with 3 items only position 2 is the
        // total row.
        if (position == getItemCount() - 1) {
            holder.binding.tvTotalPrice.setText(String.format("%s元", info.getTotalPrice()));
            if (!TextUtils.isEmpty(info.getPriceUnit())) {
                holder.binding.tvPrice.setText(String.format("/%s", info.getPriceUnit()));
            } else {
                // Cleared because a recycled row could still hold an earlier unit or price.
                holder.binding.tvPrice.setText("");
            }
            holder.binding.tvTotalPrice.setVisibility(View.VISIBLE);
            holder.binding.tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_1F2123));
            holder.binding.tvPrice.setTextColor(mContext.getResources().getColor(R.color.color_F74120));
        }else{
            holder.binding.tvPrice.setText(info.getPrice());
            holder.binding.tvTotalPrice.setVisibility(View.GONE);
            holder.binding.tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_6E7174));
            holder.binding.tvPrice.setTextColor(mContext.getResources().getColor(R.color.color_1F2123));
        }
    }
}
