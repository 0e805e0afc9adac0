/*
 * Keeps direct references to the nine views of a course list row, two ImageViews and seven
 * TextViews, so callers can reach them without looking up ids. ItemCourseListBindingImpl finds the
 * views and passes them to the protected constructor. That constructor hands the root and local
 * field count to ViewDataBinding first, then fills the final fields.
 */
package com.ly.yls.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCourseListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivApplyStatus;

  @NonNull
  public final ImageView ivTeacherImage;

  @NonNull
  public final TextView tvApplyCount;

  @NonNull
  public final TextView tvApplyTotal;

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

  /**
   * The views arrive in field order, which is not their slot order in the subclass, so each
   * argument must match its parameter by position alone.
   */
  protected ItemCourseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivApplyStatus, ImageView ivTeacherImage, TextView tvApplyCount,
      TextView tvApplyTotal, TextView tvOffTime, TextView tvPrice, TextView tvTakeTime,
      TextView tvTeacherName, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivApplyStatus = ivApplyStatus;
    this.ivTeacherImage = ivTeacherImage;
    this.tvApplyCount = tvApplyCount;
    this.tvApplyTotal = tvApplyTotal;
    this.tvOffTime = tvOffTime;
    this.tvPrice = tvPrice;
    this.tvTakeTime = tvTakeTime;
    this.tvTeacherName = tvTeacherName;
    this.tvTitle = tvTitle;
  }
}
