/*
 * Runnable that leaves ActivityFirst for ActivityMain: it starts ActivityMain with request code
 * 116 and the slide_in_bottom enter animation, then finishes ActivityFirst.
 */
package ir.jalnonia.hiholiday;

import android.content.Intent;

class FirstLaunchRunnable implements Runnable {
  final ActivityFirst activity;

  FirstLaunchRunnable(ActivityFirst activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    Intent myIntent = new Intent(activity.mActivity, ActivityMain.class);
    activity.startActivityForResult(myIntent, 116);
    activity.overridePendingTransition(R.anim.slide_in_bottom, 0);
    activity.finish();
  }
}
