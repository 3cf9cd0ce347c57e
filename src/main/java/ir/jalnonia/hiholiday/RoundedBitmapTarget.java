/*
 * Glide bitmap target for ActivityNotification. When the bitmap arrives, it is wrapped in a
 * RoundedBitmapDrawable with a 5 px corner radius and set on the activity's mImgSrc, instead of
 * the plain bitmap the base target would set.
 */
package ir.jalnonia.hiholiday;

import android.graphics.Bitmap;
import android.widget.ImageView;

class RoundedBitmapTarget extends com.bumptech.glide.request.target.BitmapImageViewTarget {
  final ActivityNotification activity;

  RoundedBitmapTarget(ActivityNotification activity, ImageView view) {
    super(view);
    this.activity = activity;
  }

  @Override
  protected void setResource(Bitmap resource) {
    android.support.v4.graphics.drawable.RoundedBitmapDrawable rounded = android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory.create(activity.getResources(), resource);
    rounded.setCornerRadius(5.0f);
    activity.mImgSrc.setImageDrawable(rounded);
  }
}
