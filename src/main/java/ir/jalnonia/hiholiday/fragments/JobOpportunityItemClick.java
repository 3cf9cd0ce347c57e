/*
 * Passes a tap on a list row to the job opportunity fragment's onListItemClick with only the
 * adapter position; the clicked view and row id are dropped, so the fragment maps position to data
 * itself.
 */
package ir.jalnonia.hiholiday.fragments;

import android.view.View;
import android.widget.AdapterView;

class JobOpportunityItemClick implements AdapterView.OnItemClickListener {
    final FragmentJobOpportunity fragment;
    final FragmentJobOpportunity$$ViewBinder binder;

    JobOpportunityItemClick(FragmentJobOpportunity$$ViewBinder fragmentJobOpportunity$$ViewBinder, FragmentJobOpportunity fragmentJobOpportunity) {
        this.binder = fragmentJobOpportunity$$ViewBinder;
        this.fragment = fragmentJobOpportunity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.fragment.onListItemClick(position);
    }
}
