package ir.jalnonia.hiholiday.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Reaches the fragment through the pager adapter and hides returnInfoText on any scroll state
 * change.
 */
class TicketRoundTripScrollListener extends RecyclerView.OnScrollListener {
  final FragmentTicketRoundTrip.TicketPagerAdapter holder;

  TicketRoundTripScrollListener(FragmentTicketRoundTrip.TicketPagerAdapter holder) {
    this.holder = holder;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
    holder.fragment.returnInfoText.setVisibility(View.INVISIBLE);
  }
}
