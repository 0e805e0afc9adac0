/*
 * Abstract binding for one row of an application list, which binds no variables. It exposes five
 * text views, for the order number, pay time, price, take time and title, as final fields that a
 * subclass constructor fills once.
 */
package com.ly.yls.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemApplyListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTakeTime;

  @NonNull
  public final TextView tvTitle;

  protected ItemApplyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvOrderNo, TextView tvPayTime, TextView tvPrice, TextView tvTakeTime,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOrderNo = tvOrderNo;
    this.tvPayTime = tvPayTime;
    this.tvPrice = tvPrice;
    this.tvTakeTime = tvTakeTime;
    this.tvTitle = tvTitle;
  }
}
