package ir.jalnonia.hiholiday;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * The loaded bitmap goes to activity.mImgSrc, not to the view passed to the constructor.
 */
class RoundedBitmapTarget extends com.bumptech.glide.g.b.b_2 {
  final ActivityNotification activity;

  RoundedBitmapTarget(ActivityNotification activity, ImageView view) {
    super(view);
    this.activity = activity;
  }

  @Override
  protected void a(Bitmap resource) {
    android.support.v4.c.a.m rounded = android.support.v4.c.a.o.a(activity.getResources(), resource);
    rounded.a(5.0f);
    activity.mImgSrc.setImageDrawable(rounded);
  }
}
