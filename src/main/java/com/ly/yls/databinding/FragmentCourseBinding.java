/*
 * Abstract binding for a course list fragment layout. It exposes its root layout as a plain View,
 * a SmartRefreshLayout and a RecyclerView, plus a click listener stored through the abstract
 * setClick and read by getClick.
 */
package com.ly.yls.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCourseBinding extends ViewDataBinding {
  @NonNull
  public final View llRootLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Holds whatever setClick last received, including null; subclasses apply it to views during a
   * binding pass.
   */
  @Bindable
  protected View.OnClickListener mClick;

  protected FragmentCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View llRootLayout, SmartRefreshLayout refreshLayout, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRootLayout = llRootLayout;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }
}
