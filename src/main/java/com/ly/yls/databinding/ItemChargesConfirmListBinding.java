/*
 * Abstract binding for a row of a charges confirmation list, which binds no variables. It exposes
 * price, title and total price text views as final fields filled once by a subclass constructor.
 */
package com.ly.yls.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemChargesConfirmListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPrice;

  protected ItemChargesConfirmListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvPrice, TextView tvTitle, TextView tvTotalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvTotalPrice = tvTotalPrice;
  }
}
