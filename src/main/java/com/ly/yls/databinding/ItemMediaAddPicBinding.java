/*
 * Exposes the count and count label TextViews of an add-picture tile, filled by
 * ItemMediaAddPicBindingImpl through the protected constructor.
 */
package com.ly.yls.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMediaAddPicBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountText;

  protected ItemMediaAddPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCount, TextView tvCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCount = tvCount;
    this.tvCountText = tvCountText;
  }
}
