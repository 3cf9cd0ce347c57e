/*
 * Runnable whose only action is calling onBackPressed on the held ActivityMain.
 */
package ir.jalnonia.hiholiday;

class BackPressRunnable implements Runnable {
  final ActivityMain activity;

  BackPressRunnable(ActivityMain activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.onBackPressed();
  }
}
