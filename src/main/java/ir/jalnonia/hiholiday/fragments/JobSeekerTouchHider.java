/*
 * Hides the job seeker fragment's info text on any touch; returning false leaves the event
 * unconsumed, so the view still handles it normally.
 */
package ir.jalnonia.hiholiday.fragments;

import android.view.MotionEvent;
import android.view.View;

class JobSeekerTouchHider implements View.OnTouchListener {
    final FragmentJobSeeker fragment;

    JobSeekerTouchHider(FragmentJobSeeker fragmentJobSeeker) {
        this.fragment = fragmentJobSeeker;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.fragment.mTxtInfo.setVisibility(View.INVISIBLE);
        return false;
    }
}
