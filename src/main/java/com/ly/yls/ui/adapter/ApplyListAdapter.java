/*
 * Binds each enrollment record to a list row showing title, class time, payment time, order number
 * and price. Tapping a row opens ApplySucceedActivity for that order.
 */
package com.ly.yls.ui.adapter;

import android.content.Context;
import android.os.Bundle;

import com.ly.yls.R;
import com.ly.yls.bean.user.ApplyRecordBean;
import com.ly.yls.databinding.ItemApplyListBinding;
import com.ly.yls.ui.activity.course.ApplySucceedActivity;
import com.ly.yls.ui.basic.BaseRecyclerAdapter;
import com.ly.yls.ui.basic.BaseViewHolder;
import com.ly.yls.utils.DateUtil;
import com.ly.yls.utils.UIHelper;

/**
 * @ClassName ApplyListAdapter
 * @Description 报名记录列表
 **/
public class ApplyListAdapter extends BaseRecyclerAdapter<ApplyRecordBean, ItemApplyListBinding> {

    public ApplyListAdapter(Context context) {
        super(context, R.layout.item_apply_list);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<ItemApplyListBinding> holder, int position) {
        ApplyRecordBean info = getItem(position);
        holder.binding.tvTitle.setText(info.getTitle());
        holder.binding.tvTakeTime.setText(String.format("上课时间：%s", info.getStartTime()));
        // DateUtil reformats the pay time into the pattern yyyy-MM-dd HH:mm.
        holder.binding.tvPayTime.setText(String.format("支付时间：%s", DateUtil.simpleDate(info.getPayTime(), "yyyy-MM-dd HH:mm")));
        holder.binding.tvOrderNo.setText(mContext.getResources().getString(R.string.apply_order_no,info.getOrderId()));
        holder.binding.tvPrice.setText(String.format("￥%s", info.getPrice()));

        // The listener captures this row's bean, so rebinding a recycled row replaces it with the
        // new record's order id.
        holder.itemView.setOnClickListener(v ->{
            Bundle bundle = new Bundle();
            // ApplySucceedActivity receives the order id under the key "id".
            bundle.putString("id", info.getOrderId());
            UIHelper.forwardStartActivity(mContext, ApplySucceedActivity.class, bundle, false);
        } );

    }
}
