/*
 * Holds final references for a layout with an included title bar binding, four EditTexts, a plain
 * View, and two TextViews. Each is assigned once in the constructor, and the class also holds one
 * bindable click listener. The included binding is exposed as activityLayout, so that the subclass
 * can forward invalidation, pending checks and the lifecycle owner to it. The subclass implements
 * setClick, and getClick returns the stored listener, or null before any call.
 */
package com.ly.yls.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySettingUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final ActivityWhiteTitleBinding activityLayout;

  @NonNull
  public final EditText etSchoolClass;

  @NonNull
  public final EditText etSchoolCode;

  @NonNull
  public final EditText etSchoolGrade;

  @NonNull
  public final EditText etUserName;

  /**
   * Typed only as View, so callers get no text methods without a cast.
   */
  @NonNull
  public final View tvCodeErr;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvSubmit;

  @Bindable
  protected View.OnClickListener mClick;

  protected ActivitySettingUserInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ActivityWhiteTitleBinding activityLayout, EditText etSchoolClass,
      EditText etSchoolCode, EditText etSchoolGrade, EditText etUserName, View tvCodeErr,
      TextView tvSchoolName, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityLayout = activityLayout;
    this.etSchoolClass = etSchoolClass;
    this.etSchoolCode = etSchoolCode;
    this.etSchoolGrade = etSchoolGrade;
    this.etUserName = etUserName;
    this.tvCodeErr = tvCodeErr;
    this.tvSchoolName = tvSchoolName;
    this.tvSubmit = tvSubmit;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }
}
