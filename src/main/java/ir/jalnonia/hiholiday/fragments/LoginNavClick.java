package ir.jalnonia.hiholiday.fragments;

import android.view.View;

class LoginNavClick implements View.OnClickListener {
    final FragmentLogin.LoginPagerAdapter adapter;

    LoginNavClick(FragmentLogin.LoginPagerAdapter loginPagerAdapter) {
        this.adapter = loginPagerAdapter;
    }

    @Override
    public void onClick(View view) {
        this.adapter.fragment.attemptRegister();
    }
}
