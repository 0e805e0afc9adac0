/*
 * Declares the login screen's handles: a ClearEditText phone field, its LinearLayout row, a
 * send-code text view and an included LayoutInputCodeBinding, plus a bindable click listener. A
 * subclass fills the final fields in its constructor and implements setClick. getClick returns
 * whatever was stored last.
 */
package com.ly.yls.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ly.yls.ui.view.ClearEditText;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final LayoutInputCodeBinding inputCode;

  @NonNull
  public final LinearLayout llPhoneLayout;

  @NonNull
  public final TextView tvSendCode;

  /**
   * Starts as null and is set through setClick.
   */
  @Bindable
  protected View.OnClickListener mClick;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText etPhone, LayoutInputCodeBinding inputCode, LinearLayout llPhoneLayout,
      TextView tvSendCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.inputCode = inputCode;
    this.llPhoneLayout = llPhoneLayout;
    this.tvSendCode = tvSendCode;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }
}
