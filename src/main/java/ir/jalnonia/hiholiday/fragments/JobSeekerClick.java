/*
 * Calls the job seeker fragment's loadMore on each click, without debouncing, so every tap
 * triggers a call.
 */
package ir.jalnonia.hiholiday.fragments;

import android.view.View;

class JobSeekerClick implements View.OnClickListener {
    final FragmentJobSeeker fragment;

    JobSeekerClick(FragmentJobSeeker fragmentJobSeeker) {
        this.fragment = fragmentJobSeeker;
    }

    @Override
    public void onClick(View view) {
        this.fragment.loadMore();
    }
}
