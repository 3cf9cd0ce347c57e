/*
 * Hides the new-tours fragment's info text on any touch; returning false leaves the event
 * unconsumed, so the view still handles it.
 */
package ir.jalnonia.hiholiday.fragments;

import android.view.MotionEvent;
import android.view.View;

class TourNewTouchHider implements View.OnTouchListener {
    final FragmentTourNew fragment;

    TourNewTouchHider(FragmentTourNew fragmentTourNew) {
        this.fragment = fragmentTourNew;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.fragment.mTxtInfo.setVisibility(View.INVISIBLE);
        return false;
    }
}
