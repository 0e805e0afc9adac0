/*
 * Abstract binding for a white title bar layout, holding its back button text view and its toolbar
 * container as final fields that a subclass constructor fills once through ViewDataBinding's
 * constructor.
 */
package com.ly.yls.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWhiteTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonBack;

  @NonNull
  public final RelativeLayout toolbar;

  protected ActivityWhiteTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonBack, RelativeLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.toolbar = toolbar;
  }
}
