/*
 * Hides the tour search fragment's info text on any touch; returning false leaves the event
 * unconsumed, so the view still handles it.
 */
package ir.jalnonia.hiholiday.fragments;

import android.view.MotionEvent;
import android.view.View;

class TourFindTouchHider implements View.OnTouchListener {
    final FragmentTourFind fragment;

    TourFindTouchHider(FragmentTourFind fragmentTourFind) {
        this.fragment = fragmentTourFind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.fragment.mTxtInfo.setVisibility(View.INVISIBLE);
        return false;
    }
}
