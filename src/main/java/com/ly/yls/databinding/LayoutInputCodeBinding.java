/*
 * Holds the views of a code-entry layout: a KeyboardView for input, a LinearLayout container for
 * the code, and a phone TextView. LayoutInputCodeBindingImpl finds them and passes them into the
 * protected constructor, which stores each in its final field.
 */
package com.ly.yls.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutInputCodeBinding extends ViewDataBinding {
  @NonNull
  public final KeyboardView keyboardview;

  @NonNull
  public final LinearLayout llInputCode;

  @NonNull
  public final TextView tvPhone;

  protected LayoutInputCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KeyboardView keyboardview, LinearLayout llInputCode, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keyboardview = keyboardview;
    this.llInputCode = llInputCode;
    this.tvPhone = tvPhone;
  }
}
