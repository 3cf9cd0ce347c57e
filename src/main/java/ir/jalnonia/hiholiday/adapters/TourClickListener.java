/*
 * Sends a tap on a tour row to AdapterTour's listener, reading the tour from the adapter's list at
 * the stored position when the tap happens.
 */
package ir.jalnonia.hiholiday.adapters;

import android.view.View;

import ir.jalnonia.hiholiday.tours.Tour;

class TourClickListener implements View.OnClickListener {

    final AdapterTour.TourViewHolder holder;
    final int position;
    TourClickListener(AdapterTour.TourViewHolder holder, int position) {
      this.holder = holder;
      this.position = position;
    }

    @Override
    public void onClick(View v) {
        holder.adapter.listener.onTourSelected(holder.adapter.tours.get(position));
    }
}
