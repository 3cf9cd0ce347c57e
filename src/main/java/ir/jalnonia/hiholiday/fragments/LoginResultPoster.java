/*
 * When run, reports a successful login to the fragment's listener with the result of getLastMember
 * on the database passed at construction, read at run time rather than when created.
 */
package ir.jalnonia.hiholiday.fragments;

import ir.jalnonia.hiholiday.database.HiHolidayDatabase;

class LoginResultPoster implements Runnable {
    final FragmentLogin.LoginTaskHost loginTask;
    
    final HiHolidayDatabase database;

    LoginResultPoster(FragmentLogin.LoginTaskHost loginTaskHost, HiHolidayDatabase database) {
        this.loginTask = loginTaskHost;
        this.database = database;
    }

    @Override
    public void run() {
        this.loginTask.fragment.listener.onLoginSuccess(database.getLastMember());
    }
}
