/*
 * Abstract binding for the user fragment layout. It exposes the about view as a plain View, the
 * head image, a SmartRefreshLayout and the info and name texts. It also holds a click listener
 * that subclasses store through setClick and that getClick returns.
 */
package com.ly.yls.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentUserBinding extends ViewDataBinding {
  @NonNull
  public final View ivAbout;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  /**
   * Shared with the subclass, which copies it onto each tagged view during a binding pass; it may
   * be null.
   */
  @Bindable
  protected View.OnClickListener mClick;

  protected FragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View ivAbout, ImageView ivHead, SmartRefreshLayout refreshLayout, TextView tvInfo,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAbout = ivAbout;
    this.ivHead = ivHead;
    this.refreshLayout = refreshLayout;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }
}
