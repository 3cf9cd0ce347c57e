/*
 * Makes a click on the attached view call loadMore on the FragmentTicketLast it holds.
 */
package ir.jalnonia.hiholiday.fragments;

import android.view.View;

class TicketLastClickListener implements View.OnClickListener {
  final FragmentTicketLast fragment;

  TicketLastClickListener(FragmentTicketLast fragment) {
    this.fragment = fragment;
  }

  @Override 
  public void onClick(View view) {
    fragment.loadMore();
  }
}
