/*
 * Calls FragmentTicketLast.onTryAgain on click; the debouncing base class drops repeat clicks that
 * arrive before the first has been posted back to the main thread.
 */
package ir.jalnonia.hiholiday.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TicketLastTryAgainClickListener extends DebouncingOnClickListener {
  final FragmentTicketLast$$ViewBinder binder;
  final FragmentTicketLast fragment;

  TicketLastTryAgainClickListener(FragmentTicketLast$$ViewBinder binder
      , FragmentTicketLast fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onTryAgain();
  }
}
