package ir.jalnonia.hiholiday.adapters;

import android.graphics.Bitmap;
import android.support.v4.c.a.m;
import android.support.v4.c.a.o;
import android.widget.ImageView;

class TourImageTarget extends com.bumptech.glide.g.b.b_2 {

    final AdapterTour.TourViewHolder holder;

    TourImageTarget(AdapterTour.TourViewHolder holder, ImageView imgTour) {
        super(imgTour);
        this.holder =holder;
    }

    /**
     * Runs when the bitmap is ready. Resources come from the adapter's activity, and the result
     * goes into the holder's imgTour.
     */
    @Override
    protected void a(Bitmap bitmap) {
        m circularBitmapDrawable =
                o.a(holder.adapter.activity.getResources(), bitmap);
        circularBitmapDrawable.a(5.0F);
        holder.imgTour.setImageDrawable(circularBitmapDrawable);
    }
}
