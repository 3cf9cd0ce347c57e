/*
 * Hides the round-trip fragment's goInfoText on any touch, reached through the pager adapter;
 * returning false leaves the event unconsumed, so the view still handles it.
 */
package ir.jalnonia.hiholiday.fragments;

import android.view.MotionEvent;
import android.view.View;

class TicketRoundTripTouchHider implements View.OnTouchListener {
    final FragmentTicketRoundTrip.TicketPagerAdapter owner;

    TicketRoundTripTouchHider(FragmentTicketRoundTrip.TicketPagerAdapter ticketPagerAdapter) {
        this.owner = ticketPagerAdapter;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.owner.fragment.goInfoText.setVisibility(View.INVISIBLE);
        return false;
    }
}
