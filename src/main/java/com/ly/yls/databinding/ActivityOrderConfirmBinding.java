/*
 * Holds typed references to six views of one layout (a checkbox, a radio group, a list and three
 * text views), each assigned once in the constructor from views the subclass resolves. It also
 * holds one bindable click listener in mClick. The subclass stores that listener through setClick,
 * and getClick returns whatever was last stored, which is null before any call.
 */
package com.ly.yls.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityOrderConfirmBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final RadioGroup rgPayLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvTakeTime;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected View.OnClickListener mClick;

  protected ActivityOrderConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAgreement, RadioGroup rgPayLayout, RecyclerView rvList, TextView tvPay,
      TextView tvTakeTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgreement = cbAgreement;
    this.rgPayLayout = rgPayLayout;
    this.rvList = rvList;
    this.tvPay = tvPay;
    this.tvTakeTime = tvTakeTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Left abstract so that the implementation can also set its dirty bit and request a rebind.
   * Assigning mClick alone would never reach the views.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }
}
