/*
 * Shows tours in a RecyclerView and reports a tapped tour to a listener. Each row holder is bound
 * by ButterKnife and then filled from a Tour: the title, a price line made from the minimum price
 * grouped with commas, the supplier name, and a thumbnail that Glide loads at the row's square
 * size and TourImageTarget draws with rounded corners. Taps go to a TourClickListener, which looks
 * the tour up by position in this adapter's list. Every method passes its failures to
 * HiHoliday.trackException.
 */
package ir.jalnonia.hiholiday.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import ir.jalnonia.hiholiday.HiHoliday;
import ir.jalnonia.hiholiday.R;
import ir.jalnonia.hiholiday.tours.Tour;
import ir.jalnonia.hiholiday.util.AppUtils;

import java.util.List;

public class AdapterTour extends RecyclerView.Adapter<AdapterTour.TourViewHolder> {

    private LayoutInflater inflater;

    /**
     * Package-private because TourClickListener reads tours and TourImageTarget reads activity
     * through the holder's adapter field.
     */
    List<Tour> tours;
    Activity activity;

    public interface TourSelectListener {
        void onTourSelected(Tour tour);
    }

    /**
     * Called by TourClickListener with the tour at the tapped position.
     */
    TourSelectListener listener;



    public AdapterTour(Activity activity, List<Tour> tours, TourSelectListener listener) {
        try {
            this.activity = activity;
            this.tours = tours;
            this.listener = listener;
            inflater = LayoutInflater.from(this.activity);
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }

    }


    /**
     * attachToRoot is false because RecyclerView attaches the row; null is returned if inflating
     * or binding fails.
     */
    @Override
    public TourViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TourViewHolder holder = null;

        try {
            View view = inflater.inflate(R.layout.list_row_tour, parent, false);
            holder = new TourViewHolder(view);
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(TourViewHolder holder, int position) {
        try {
            // The position is passed along so that the click listener can look the tour up when
            // the tap happens.
            holder.bindTour(position, tours.get(position));
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        try {
            count = tours.size();
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }

        return count;
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so it names a row slot rather than a particular tour.
        return position;
    }

    public class TourViewHolder extends RecyclerView.ViewHolder {

        // Outer adapter, reached by the row's click listener and image target
        final AdapterTour adapter = AdapterTour.this;

        @BindView(R.id.lrt_lay)
        RelativeLayout mLayout;

        @BindView(R.id.lrt_img_tour)
        ImageView imgTour;

        @BindView(R.id.lrt_txt_title)
        TextView txtTitle;

        @BindView(R.id.lrt_txt_price)
        TextView txtPrice;

        @BindView(R.id.lrt_txt_agency_name)
        TextView txtAgencyName;



        /**
         * A single pixel size, used for both the width and the height of the thumbnail.
         */
        @BindDimen(R.dimen.lrt_img_tour_width_height)
        int imgWidthHeight;




        public TourViewHolder(View itemView) {
            super(itemView);

            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                HiHoliday.trackException(e);
            }

        }

        /**
         * Sets every view on each call, since holders are reused across positions.
         */
        private void bindTour(int position, Tour tour) {

            try {
                txtTitle.setText(tour.getTourTitle());

                // The minimum price as a decimal string is grouped by AppUtils.formatWithCommas
                // and put into the fixed template in place of %s.
                txtPrice.setText(String.format("\u0627\u0632 %s \u062a\u0648\u0645\u0627\u0646", AppUtils.formatWithCommas(Long.toString(tour.getMinPrice()))));

                txtAgencyName.setText(tour.getSupplier().getSupplierName());

                int width = imgWidthHeight;
                int height = imgWidthHeight;

                // The same size goes into the URL and the Glide override; with imgWidthHeight 120
                // the suffix is "?format=jpg&w=120&h=120&mode=crop".
                String url = tour.getThumbNailSrc() + "?format=jpg&w=" + Integer.toString(width)
                        + "&h=" + Integer.toString(height) + "&mode=crop";

                // asBitmap gives the target a Bitmap it can round; the placeholder shows while the
                // image loads, and the error drawable shows if the load fails.
                Glide.with(activity).load(url).asBitmap().override(width, height).centerCrop().placeholder(R.drawable.ic_current_downloading).error(R.drawable.ic_error_downloading).into(new TourImageTarget(this, imgTour));

                // The listener keeps the position, not the Tour, so a tap reads the list as it is
                // when the tap happens.
                mLayout.setOnClickListener(new TourClickListener(this, position));


            } catch (Exception e) {
                HiHoliday.trackException(e);
            }

        }



    }


}
