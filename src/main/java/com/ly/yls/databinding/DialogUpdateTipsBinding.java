/*
 * Abstract binding for an update tips dialog layout. It exposes the content container, the content
 * text and the right-hand clickable text, plus a click listener that subclasses must store through
 * setClick.
 */
package com.ly.yls.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogUpdateTipsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContentLayout;

  @NonNull
  public final TextView tvClickRight;

  @NonNull
  public final TextView tvContent;

  /**
   * The listener last given to setClick, returned by getClick and applied to views when bindings
   * execute.
   */
  @Bindable
  protected View.OnClickListener mClick;

  protected DialogUpdateTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContentLayout, TextView tvClickRight, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContentLayout = llContentLayout;
    this.tvClickRight = tvClickRight;
    this.tvContent = tvContent;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }
}
