/*
 * Removes FragmentTicketPeriod's mTxtInfo from the layout, as GONE, on any touch of the attached
 * view.
 */
package ir.jalnonia.hiholiday.fragments;

import android.view.MotionEvent;
import android.view.View;

class TicketPeriodTouchListener implements View.OnTouchListener {
  final FragmentTicketPeriod fragment;

  TicketPeriodTouchListener(FragmentTicketPeriod fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    fragment.mTxtInfo.setVisibility(View.GONE);
    // False leaves the touch unconsumed, so the view still receives it.
    return false;
  }
}
