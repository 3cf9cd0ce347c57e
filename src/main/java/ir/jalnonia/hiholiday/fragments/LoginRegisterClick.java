/*
 * Every click starts a registration attempt on adapter.fragment, which is read at click time and
 * so follows whatever fragment the adapter holds then.
 */
package ir.jalnonia.hiholiday.fragments;

import android.view.View;

class LoginRegisterClick implements View.OnClickListener {
    final FragmentLogin.LoginPagerAdapter adapter;

    LoginRegisterClick(FragmentLogin.LoginPagerAdapter loginPagerAdapter) {
        this.adapter = loginPagerAdapter;
    }

    @Override
    public void onClick(View view) {
        this.adapter.fragment.attemptRegister();
    }
}
