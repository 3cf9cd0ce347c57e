package ir.jalnonia.hiholiday.fragments;

import android.view.View;

class LoginNavClick implements View.OnClickListener {
    final FragmentLogin.LoginPagerAdapter login;

    LoginNavClick(FragmentLogin.LoginPagerAdapter loginPagerAdapter) {
        this.login = loginPagerAdapter;
    }

    @Override
    public void onClick(View view) {
        this.login.fragment.attemptRegister();
    }
}
