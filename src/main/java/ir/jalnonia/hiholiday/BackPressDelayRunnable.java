/*
 * Runnable that invokes onBackPressed on the held ActivityMain whenever it is run.
 */
package ir.jalnonia.hiholiday;

class BackPressDelayRunnable implements Runnable {
  final ActivityMain activity;

  BackPressDelayRunnable(ActivityMain activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.onBackPressed();
  }
}
