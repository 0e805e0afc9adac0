/*
 * Declares the view handles and the click variable for the course details screen. A subclass fills
 * the final view fields through this constructor and implements setClick. Callers reach the title,
 * times, price, progress, teacher image and name, label, web and popup views directly through the
 * public fields, which never change after construction. The one listener shared by the clickable
 * views is kept in mClick and read back with getClick.
 */
package com.ly.yls.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ly.yls.ui.view.CustomWebView;
import com.ly.yls.ui.view.LabelLinearLayout;

public abstract class ActivityCourseDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTeacherImage;

  @NonNull
  public final LabelLinearLayout llLabelLayout;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final View popupLayout;

  @NonNull
  public final TextView tvApplyCount;

  @NonNull
  public final TextView tvApplyCourse;

  @NonNull
  public final TextView tvOffTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTakeTime;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CustomWebView webView;

  /**
   * Holds the listener last passed to setClick. It stays null until a listener is set, and
   * getClick returns it unchanged.
   */
  @Bindable
  protected View.OnClickListener mClick;

  protected ActivityCourseDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTeacherImage, LabelLinearLayout llLabelLayout, ProgressBar pbProgress,
      View popupLayout, TextView tvApplyCount, TextView tvApplyCourse, TextView tvOffTime,
      TextView tvPrice, TextView tvTakeTime, TextView tvTeacherName, TextView tvTitle,
      CustomWebView webView) {
    // The base constructor receives the count of observed fields, which the subclass passes as 0
    // because it watches no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTeacherImage = ivTeacherImage;
    this.llLabelLayout = llLabelLayout;
    this.pbProgress = pbProgress;
    this.popupLayout = popupLayout;
    this.tvApplyCount = tvApplyCount;
    this.tvApplyCourse = tvApplyCourse;
    this.tvOffTime = tvOffTime;
    this.tvPrice = tvPrice;
    this.tvTakeTime = tvTakeTime;
    this.tvTeacherName = tvTeacherName;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }
}
