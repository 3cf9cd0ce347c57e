/*
 * Calls FragmentTicketPeriod.onTryAgain on click; the debouncing base class drops repeat clicks
 * that arrive before the first has been posted back to the main thread.
 */
package ir.jalnonia.hiholiday.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TicketPeriodTryAgainClickListener extends DebouncingOnClickListener {
  final FragmentTicketPeriod$$ViewBinder binder;
  final FragmentTicketPeriod fragment;

  TicketPeriodTryAgainClickListener(FragmentTicketPeriod$$ViewBinder binder
      , FragmentTicketPeriod fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onTryAgain();
  }
}
