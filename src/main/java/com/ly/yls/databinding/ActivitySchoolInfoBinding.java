/*
 * Holds final references to six views of one layout: a ConvenientBanner, two image views, two text
 * views and a CustomWebView. Each is assigned once in the constructor from the slots that the
 * subclass resolves. No bindable variables are declared, so callers drive these views directly
 * through the fields.
 */
package com.ly.yls.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ly.yls.ui.view.CustomWebView;
import com.ly.yls.ui.view.banner.ConvenientBanner;

public abstract class ActivitySchoolInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConvenientBanner banner;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvSchoolCode;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final CustomWebView webView;

  protected ActivitySchoolInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConvenientBanner banner, ImageView ivBanner, ImageView ivHead, TextView tvSchoolCode,
      TextView tvSchoolName, CustomWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivBanner = ivBanner;
    this.ivHead = ivHead;
    this.tvSchoolCode = tvSchoolCode;
    this.tvSchoolName = tvSchoolName;
    this.webView = webView;
  }
}
