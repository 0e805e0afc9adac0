/*
 * A RecyclerView holder whose item view is the binding's root. The binding is kept so adapters can
 * set its fields directly.
 */
package com.ly.yls.ui.basic;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 功能简述: 持有列表项绑定的ViewHolder
 */
public class BaseViewHolder<V extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public final V binding;

    public BaseViewHolder(V binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
