/*
 * Holds final references to four views: two plain Views, a PagerSlidingView and a CustomViewPager,
 * each assigned once in the constructor. No bindable variables are declared, so callers work on
 * these views directly.
 */
package com.ly.yls.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ly.yls.ui.view.CustomViewPager;
import com.ly.yls.ui.view.PagerSlidingView;

public abstract class ActivityTabViewpagerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View ivFuc;

  @NonNull
  public final View llBottomLayout;

  @NonNull
  public final PagerSlidingView pagerView;

  @NonNull
  public final CustomViewPager viewPager;

  protected ActivityTabViewpagerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View ivFuc, View llBottomLayout, PagerSlidingView pagerView,
      CustomViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFuc = ivFuc;
    this.llBottomLayout = llBottomLayout;
    this.pagerView = pagerView;
    this.viewPager = viewPager;
  }
}
