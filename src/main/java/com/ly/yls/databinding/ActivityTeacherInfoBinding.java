/*
 * Holds final references for one layout: an included white title bar binding, an ImageView, a
 * ViewGroup, a LabelLinearLayout, a plain View, an ObservableNestedScrollView, a TextView and a
 * CustomWebView. Each is assigned once in the constructor. activityLayout is exposed so that the
 * subclass can forward invalidation, pending checks and the lifecycle owner to the title bar. No
 * bindable variables are declared, so callers drive these views through the fields.
 */
package com.ly.yls.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ly.yls.ui.view.CustomWebView;
import com.ly.yls.ui.view.LabelLinearLayout;
import com.ly.yls.ui.view.ObservableNestedScrollView;

public abstract class ActivityTeacherInfoBinding extends ViewDataBinding {
  @NonNull
  public final ActivityWhiteTitleBinding activityLayout;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ViewGroup llContentLayout;

  @NonNull
  public final LabelLinearLayout llLabelLayout;

  /**
   * Typed only as View, unlike llContentLayout, which is a ViewGroup. Adding children here needs a
   * cast.
   */
  @NonNull
  public final View llRootLayout;

  @NonNull
  public final ObservableNestedScrollView scrollView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final CustomWebView webView;

  protected ActivityTeacherInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActivityWhiteTitleBinding activityLayout, ImageView ivImage, ViewGroup llContentLayout,
      LabelLinearLayout llLabelLayout, View llRootLayout, ObservableNestedScrollView scrollView,
      TextView tvName, CustomWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityLayout = activityLayout;
    this.ivImage = ivImage;
    this.llContentLayout = llContentLayout;
    this.llLabelLayout = llLabelLayout;
    this.llRootLayout = llRootLayout;
    this.scrollView = scrollView;
    this.tvName = tvName;
    this.webView = webView;
  }
}
