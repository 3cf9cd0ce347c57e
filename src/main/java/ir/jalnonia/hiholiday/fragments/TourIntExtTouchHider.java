/*
 * Hides the info text of FragmentTourIntExt on any touch; returning false leaves the event
 * unconsumed, so the view still handles it.
 */
package ir.jalnonia.hiholiday.fragments;

import android.view.MotionEvent;
import android.view.View;

class TourIntExtTouchHider implements View.OnTouchListener {
    final FragmentTourIntExt fragment;

    TourIntExtTouchHider(FragmentTourIntExt fragmentTourIntExt) {
        this.fragment = fragmentTourIntExt;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.fragment.mTxtInfo.setVisibility(View.INVISIBLE);
        return false;
    }
}
