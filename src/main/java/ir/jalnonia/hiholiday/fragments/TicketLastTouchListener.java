/*
 * Hides FragmentTicketLast's mTxtInfo on any touch of the attached view.
 */
package ir.jalnonia.hiholiday.fragments;

import android.view.MotionEvent;
import android.view.View;

class TicketLastTouchListener implements View.OnTouchListener {
  final FragmentTicketLast fragment;

  TicketLastTouchListener(FragmentTicketLast fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    fragment.mTxtInfo.setVisibility(View.INVISIBLE);
    // False leaves the touch unconsumed, so the view still receives it.
    return false;
  }
}
