package com.ly.yls.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityInformationDetailsBinding extends ViewDataBinding {
  protected ActivityInformationDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
