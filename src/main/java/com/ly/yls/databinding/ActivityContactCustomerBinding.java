/*
 * Declares the contact-customer screen's handles: three text views fixed in the constructor and a
 * bindable click listener that getClick reads back. setClick is left to the implementing class,
 * which stores the listener and applies it to the views on the next pass.
 */
package com.ly.yls.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityContactCustomerBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCopyWx;

  @NonNull
  public final TextView tvPhone1;

  @NonNull
  public final TextView tvPhone2;

  /**
   * Protected so the subclass writes it in setClick; null until a listener is set.
   */
  @Bindable
  protected View.OnClickListener mClick;

  protected ActivityContactCustomerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCopyWx, TextView tvPhone1, TextView tvPhone2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCopyWx = tvCopyWx;
    this.tvPhone1 = tvPhone1;
    this.tvPhone2 = tvPhone2;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }
}
