/*
 * Shows an array of strings as tab items for PagerSlidingView, one TextView per string. Items come
 * from the constructor or from either setData overload; onCreateViewHolder inflates item_pager_tab
 * and onBindViewHolder puts the string at that position into it.
 */
package com.ly.yls.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ly.yls.R;
import com.ly.yls.ui.view.PagerSlidingView;

import java.util.List;

/**
 * 描述: Pager指示item适配器
 */
public class PagerItemAdapter extends PagerSlidingView.Adapter<PagerItemAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Starts as an empty array, so a list made with the one-argument constructor has zero items
     * until setData is called.
     */
    private String[] itemList = new String[0];

    public PagerItemAdapter(Context context) {
        mContext = context;
    }

    public PagerItemAdapter(Context context, String[] items) {
        mContext = context;
        itemList = items;
    }

    public void setData(String[] data) {
        // Keeps the caller's array itself, so later writes into that array show up the next time
        // an item is bound.
        itemList = data;
    }

    public void setData(List<String> data) {
        // Copies into a new array sized to the list, so later changes to the list are not seen.
        itemList = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            itemList[i] = data.get(i);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_pager_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.textView.setText(itemList[position]);
    }

    @Override
    public int getItemCount() {
        // A null array, for example from setData((String[]) null), counts as zero items, so
        // onBindViewHolder is never asked for a position.
        return itemList == null ? 0 : itemList.length;
    }

    static class ViewHolder extends PagerSlidingView.ViewHolder {
        TextView textView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The root view of item_pager_tab must itself be a TextView, or this cast throws
            // ClassCastException.
            textView = (TextView) itemView;
        }
    }
}
