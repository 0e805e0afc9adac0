/*
 * Gives a label row its single name TextView, set once by the protected constructor that
 * ItemUserLabelBindingImpl calls.
 */
package com.ly.yls.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemUserLabelBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  protected ItemUserLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }
}
