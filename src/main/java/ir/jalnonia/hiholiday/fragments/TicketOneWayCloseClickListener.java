/*
 * Calls FragmentTicketOneWay.onCloseDetailClick on click; the debouncing base class drops repeat
 * clicks that arrive before the first has been posted back to the main thread.
 */
package ir.jalnonia.hiholiday.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TicketOneWayCloseClickListener extends DebouncingOnClickListener {
  final FragmentTicketOneWay$$ViewBinder binder;
  final FragmentTicketOneWay fragment;

  TicketOneWayCloseClickListener(FragmentTicketOneWay$$ViewBinder binder
      , FragmentTicketOneWay fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onCloseDetailClick();
  }
}
