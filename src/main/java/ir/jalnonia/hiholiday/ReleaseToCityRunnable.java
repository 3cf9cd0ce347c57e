/*
 * Runnable that clears the pressed state of ActivityMain's to-city layout, undoing
 * PressToCityRunnable.
 */
package ir.jalnonia.hiholiday;

class ReleaseToCityRunnable implements Runnable {
  final ActivityMain activity;

  ReleaseToCityRunnable(ActivityMain activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.mLayoutToCity.setPressed(false);
  }
}
