package ir.jalnonia.hiholiday;

import android.view.View;

class MainRoundTripClickListener implements View.OnClickListener{
    final ActivityMain activity;
    MainRoundTripClickListener(ActivityMain activity){
        this.activity = activity;
    }

    /**
     * Mirror of the one-way listener: shows page 0, with registerText active and loginText
     * inactive.
     */
    @Override
    public void onClick(View v) {
        activity.loginFragment.selectTab(0);
        activity.loginText.setActivated(false);
        activity.registerText.setActivated(true);
    }
}
