/*
 * Runnable that sets ActivityMain's to-city layout as pressed, showing its pressed drawable state.
 */
package ir.jalnonia.hiholiday;

class PressToCityRunnable implements Runnable {
  final ActivityMain activity;

  PressToCityRunnable(ActivityMain activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.mLayoutToCity.setPressed(true);
  }
}
