/*
 * Declares the guide screen's handles: a go button typed as a plain View, a background image, a
 * LinearLayout group and a ViewPager, plus one bindable click listener. A subclass assigns the
 * fields and implements setClick, and getClick returns the stored listener.
 */
package com.ly.yls.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ActivityGuideBinding extends ViewDataBinding {
  @NonNull
  public final View btnGo;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llGuideGroup;

  @NonNull
  public final ViewPager vpGuide;

  /**
   * Null until setClick stores a listener.
   */
  @Bindable
  protected View.OnClickListener mClick;

  protected ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnGo, ImageView ivBg, LinearLayout llGuideGroup, ViewPager vpGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGo = btnGo;
    this.ivBg = ivBg;
    this.llGuideGroup = llGuideGroup;
    this.vpGuide = vpGuide;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }
}
