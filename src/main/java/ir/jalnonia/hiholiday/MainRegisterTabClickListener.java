package ir.jalnonia.hiholiday;

import android.view.View;

/**
 * Uses only the activity's loginFragment, loginText and registerText, read when the click happens,
 * so these must be set by then. The view passed in plays no part.
 */
class MainRegisterTabClickListener implements View.OnClickListener{
    final ActivityMain activity;
    MainRegisterTabClickListener(ActivityMain activity){
        this.activity = activity;
    }

    /**
     * Mirror of the login-tab listener: shows page 0, with registerText active and loginText
     * inactive.
     */
    @Override
    public void onClick(View v) {
        activity.loginFragment.selectTab(0);
        activity.loginText.setActivated(false);
        activity.registerText.setActivated(true);
    }
}
