/*
 * Draws each tour bitmap that Glide delivers as a drawable with rounded corners, set into the
 * holder's image view.
 */
package ir.jalnonia.hiholiday.adapters;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

class TourImageTarget extends com.bumptech.glide.request.target.BitmapImageViewTarget {

    final AdapterTour.TourViewHolder holder;

    TourImageTarget(AdapterTour.TourViewHolder holder, ImageView imgTour) {
        super(imgTour);
        this.holder =holder;
    }

    @Override
    protected void setResource(Bitmap bitmap) {
        // The drawable is built with the activity's resources, reached through the holder's
        // adapter, so the bitmap is sized for that screen density.
        RoundedBitmapDrawable circularBitmapDrawable =
                RoundedBitmapDrawableFactory.create(holder.adapter.activity.getResources(), bitmap);
        // The corner radius is 5 pixels and is not scaled by density.
        circularBitmapDrawable.setCornerRadius(5.0F);
        holder.imgTour.setImageDrawable(circularBitmapDrawable);
    }
}
