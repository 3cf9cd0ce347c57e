/*
 * Hides returnInfoText on any touch, reaching the fragment through the pager adapter's fragment
 * field, and returns false so the touched view still handles the event.
 */
package ir.jalnonia.hiholiday.fragments;

import android.view.MotionEvent;
import android.view.View;

class TicketRoundTripTouchListener implements View.OnTouchListener {
  final FragmentTicketRoundTrip.TicketPagerAdapter holder;

  TicketRoundTripTouchListener(FragmentTicketRoundTrip.TicketPagerAdapter holder) {
    this.holder = holder;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    holder.fragment.returnInfoText.setVisibility(View.INVISIBLE);
    return false;
  }
}
