/*
 * Hides FragmentTicketOneWay's mTxtInfo on every scroll state change; INVISIBLE keeps the space
 * the notice takes in the layout.
 */
package ir.jalnonia.hiholiday.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class TicketOneWayScrollListener extends RecyclerView.OnScrollListener {
  final FragmentTicketOneWay fragment;

  TicketOneWayScrollListener(FragmentTicketOneWay fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
    fragment.mTxtInfo.setVisibility(View.INVISIBLE);
  }
}
