package ir.jalnonia.hiholiday;

import android.view.View;

/**
 * Reads loginFragment, loginText and registerText from the activity at click time, so all three
 * must be set before this listener can fire. The clicked view is not used.
 */
class MainLoginTabClickListener implements View.OnClickListener{
    final ActivityMain activity;
    MainLoginTabClickListener(ActivityMain activity){
        this.activity = activity;
    }

    /**
     * Shows page 1 of loginFragment and keeps the two labels exclusive: loginText active,
     * registerText inactive.
     */
    @Override
    public void onClick(View v) {
        activity.loginFragment.selectTab(1);
        activity.loginText.setActivated(true);
        activity.registerText.setActivated(false);
    }
}
