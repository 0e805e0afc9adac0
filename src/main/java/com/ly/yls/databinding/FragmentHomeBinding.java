/*
 * Abstract binding for the home fragment layout, which declares no variables. It exposes a
 * ConvenientBanner, the root layout as a plain View, a SmartRefreshLayout and a RecyclerView as
 * final fields filled once by the subclass constructor.
 */
package com.ly.yls.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ly.yls.ui.view.banner.ConvenientBanner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConvenientBanner banner;

  @NonNull
  public final View llRootLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Parameters arrive in alphabetical order by name, not in the order of their slots in the
   * subclass.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConvenientBanner banner, View llRootLayout, SmartRefreshLayout refreshLayout,
      RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.llRootLayout = llRootLayout;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }
}
