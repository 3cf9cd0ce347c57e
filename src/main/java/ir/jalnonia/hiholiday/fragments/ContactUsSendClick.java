/*
 * Routes a click on the contact form's send view to the fragment's onSendClick, through
 * ButterKnife's debouncing base class, so a burst of rapid taps yields a single call.
 */
package ir.jalnonia.hiholiday.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContactUsSendClick extends DebouncingOnClickListener {
    final FragmentContactUs fragment;
    final FragmentContactUs$$ViewBinder binder;

    ContactUsSendClick(FragmentContactUs$$ViewBinder fragmentContactUs$$ViewBinder, FragmentContactUs fragmentContactUs) {
        this.binder = fragmentContactUs$$ViewBinder;
        this.fragment = fragmentContactUs;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onSendClick();
    }
}
