package ir.jalnonia.hiholiday.fragments;

import android.view.View;

class LoginActionClick implements View.OnClickListener {
    final FragmentLogin.LoginPagerAdapter login;

    LoginActionClick(FragmentLogin.LoginPagerAdapter loginPagerAdapter) {
        this.login = loginPagerAdapter;
    }

    @Override
    public void onClick(View view) {
        this.login.fragment.attemptLogin();
    }
}
