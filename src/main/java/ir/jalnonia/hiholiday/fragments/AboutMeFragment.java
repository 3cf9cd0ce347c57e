/*
 * Shows a static screen: onCreateView inflates the about layout and binds it, and onResume reports
 * the screen to HiHoliday under the class's simple name.
 */
package ir.jalnonia.hiholiday.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import ir.jalnonia.hiholiday.HiHoliday;
import ir.jalnonia.hiholiday.R;

public class AboutMeFragment extends android.support.v4.app.Fragment {

    private static String logTag = AboutMeFragment.class.getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Stays null if inflation or binding throws; the exception is reported and the fragment is
        // left without a view.
        View view = null;

        try {
            view = inflater.inflate(R.layout.fragment_about_me, container, false);

            ButterKnife.bind(this, view);

        } catch (Exception e) {
            HiHoliday.trackException(e);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        HiHoliday.trackScreen(logTag);
    }
}
