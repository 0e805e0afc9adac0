/*
 * Declares the typed handles for the apply-succeeded screen: nine views fixed at construction and
 * a bindable click listener. The implementing subclass supplies setClick, which stores the
 * listener in mClick and applies it on the next binding pass; getClick reads mClick back.
 */
package com.ly.yls.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityApplySucceedBinding extends ViewDataBinding {
  @NonNull
  public final View popupLayout;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTakeTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Protected so the subclass writes it in setClick; null until a listener is set.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * The view parameters are in alphabetical order, from popupLayout to tvUserName, which the
   * implementation maps from its slot array; _localFieldCount passes straight to the base class.
   */
  protected ActivityApplySucceedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View popupLayout, TextView tvOrderNo, TextView tvPayPrice, TextView tvPayTime,
      TextView tvPayType, TextView tvPhone, TextView tvTakeTime, TextView tvTitle,
      TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popupLayout = popupLayout;
    this.tvOrderNo = tvOrderNo;
    this.tvPayPrice = tvPayPrice;
    this.tvPayTime = tvPayTime;
    this.tvPayType = tvPayType;
    this.tvPhone = tvPhone;
    this.tvTakeTime = tvTakeTime;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  /**
   * Implementations must store the listener and mark the binding dirty so it reaches the views.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }
}
