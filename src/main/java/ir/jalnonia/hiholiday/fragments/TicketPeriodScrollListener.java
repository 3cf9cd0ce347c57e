/*
 * Hides FragmentTicketPeriod's mTxtInfo on every scroll state change; GONE, unlike INVISIBLE, also
 * frees the space the notice took in the layout.
 */
package ir.jalnonia.hiholiday.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class TicketPeriodScrollListener extends RecyclerView.OnScrollListener {
  final FragmentTicketPeriod fragment;

  TicketPeriodScrollListener(FragmentTicketPeriod fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
    fragment.mTxtInfo.setVisibility(View.GONE);
  }
}
