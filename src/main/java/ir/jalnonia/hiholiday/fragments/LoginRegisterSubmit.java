/*
 * When run, reports a successful login to the fragment's listener with a Member built from the
 * registration form.
 */
package ir.jalnonia.hiholiday.fragments;

import ir.jalnonia.hiholiday.model.member.Member;

class LoginRegisterSubmit implements Runnable {
    final FragmentLogin.RegisterFormHost register;

    LoginRegisterSubmit(FragmentLogin.RegisterFormHost registerFormHost) {
        this.register = registerFormHost;
    }

    @Override
    public void run() {
        // Fields are read when run, not when constructed; the id is 0L and the user name text
        // fills both the second and fourth Member arguments.
        this.register.fragment.listener.onLoginSuccess(new Member(0L, this.register.fragment.registerHolder.mEtUserNameRegister.getText().toString(), this.register.fragment.registerHolder.mEtEmailRegister.getText().toString(), this.register.fragment.registerHolder.mEtUserNameRegister.getText().toString(), this.register.fragment.registerHolder.mEtMobileRegister.getText().toString()));
    }
}
