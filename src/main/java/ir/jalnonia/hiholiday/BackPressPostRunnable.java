/*
 * Runnable that calls onBackPressed on its ActivityMain each time it runs, for example once
 * posted.
 */
package ir.jalnonia.hiholiday;

class BackPressPostRunnable implements Runnable {
  final ActivityMain activity;

  BackPressPostRunnable(ActivityMain activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.onBackPressed();
  }
}
