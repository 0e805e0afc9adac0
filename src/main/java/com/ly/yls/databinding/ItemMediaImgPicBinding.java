/*
 * Exposes the image and delete control of a picture tile. imgDel is typed as a plain View, so any
 * view type carrying that id fits.
 */
package com.ly.yls.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMediaImgPicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final View imgDel;

  protected ItemMediaImgPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, View imgDel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imgDel = imgDel;
  }
}
