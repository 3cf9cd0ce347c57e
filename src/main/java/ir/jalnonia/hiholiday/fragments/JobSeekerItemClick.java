/*
 * Passes a tap on a list row to the job seeker fragment's onListItemClick with only the adapter
 * position; the clicked view and row id are dropped, so the fragment maps position itself.
 */
package ir.jalnonia.hiholiday.fragments;

import android.view.View;
import android.widget.AdapterView;

class JobSeekerItemClick implements AdapterView.OnItemClickListener {
    final FragmentJobSeeker fragment;
    final FragmentJobSeeker$$ViewBinder binder;

    JobSeekerItemClick(FragmentJobSeeker$$ViewBinder fragmentJobSeeker$$ViewBinder, FragmentJobSeeker fragmentJobSeeker) {
        this.binder = fragmentJobSeeker$$ViewBinder;
        this.fragment = fragmentJobSeeker;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.fragment.onListItemClick(position);
    }
}
