/*
 * Declares the edit profile screen's handles: an included title bar binding, three edit fields and
 * a submit text view. It also holds two bindable variables, a click listener and a user bean. A
 * subclass assigns the final fields in the constructor and implements both setters; the getters
 * only return what was last stored.
 */
package com.ly.yls.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ly.yls.bean.user.UserBean;

public abstract class ActivityEditUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final ActivityWhiteTitleBinding activityLayout;

  @NonNull
  public final EditText etSchoolClass;

  @NonNull
  public final EditText etSchoolGrade;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final TextView tvSubmit;

  @Bindable
  protected View.OnClickListener mClick;

  /**
   * The user whose name, grade name and school class the subclass writes into the three edit
   * fields. It stays null until setUser runs.
   */
  @Bindable
  protected UserBean mUser;

  protected ActivityEditUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActivityWhiteTitleBinding activityLayout, EditText etSchoolClass, EditText etSchoolGrade,
      EditText etUserName, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityLayout = activityLayout;
    this.etSchoolClass = etSchoolClass;
    this.etSchoolGrade = etSchoolGrade;
    this.etUserName = etUserName;
    this.tvSubmit = tvSubmit;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  public abstract void setUser(@Nullable UserBean user);

  @Nullable
  public UserBean getUser() {
    return mUser;
  }
}
