/*
 * Calls attemptLogin on the login fragment reached through the pager adapter's fragment field, on
 * every click, with no debouncing.
 */
package ir.jalnonia.hiholiday.fragments;

import android.view.View;

class LoginActionClick implements View.OnClickListener {
    final FragmentLogin.LoginPagerAdapter adapter;

    LoginActionClick(FragmentLogin.LoginPagerAdapter loginPagerAdapter) {
        this.adapter = loginPagerAdapter;
    }

    @Override
    public void onClick(View view) {
        this.adapter.fragment.attemptLogin();
    }
}
