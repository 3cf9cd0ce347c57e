/*
 * Hides the job opportunity fragment's info text on any touch; returning false leaves the event
 * unconsumed, so the view handles it normally.
 */
package ir.jalnonia.hiholiday.fragments;

import android.view.MotionEvent;
import android.view.View;

class JobOpportunityTouchHider implements View.OnTouchListener {
    final FragmentJobOpportunity fragment;

    JobOpportunityTouchHider(FragmentJobOpportunity fragmentJobOpportunity) {
        this.fragment = fragmentJobOpportunity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.fragment.mTxtInfo.setVisibility(View.INVISIBLE);
        return false;
    }
}
