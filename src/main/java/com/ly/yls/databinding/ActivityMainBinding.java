/*
 * Exposes the main screen's six background views (normal and checked for home, course and user)
 * and a RadioGroup as final fields set by a subclass. There are no bindable variables, so any
 * behaviour of these views comes from code that uses the fields directly.
 */
package com.ly.yls.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final View flCourseBg;

  @NonNull
  public final View flCourseCheckedBg;

  @NonNull
  public final View flHomeBg;

  @NonNull
  public final View flHomeCheckedBg;

  @NonNull
  public final View flUserBg;

  @NonNull
  public final View flUserCheckedBg;

  @NonNull
  public final RadioGroup mainRadioGroup;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View flCourseBg, View flCourseCheckedBg, View flHomeBg, View flHomeCheckedBg, View flUserBg,
      View flUserCheckedBg, RadioGroup mainRadioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flCourseBg = flCourseBg;
    this.flCourseCheckedBg = flCourseCheckedBg;
    this.flHomeBg = flHomeBg;
    this.flHomeCheckedBg = flHomeCheckedBg;
    this.flUserBg = flUserBg;
    this.flUserCheckedBg = flUserCheckedBg;
    this.mainRadioGroup = mainRadioGroup;
  }
}
