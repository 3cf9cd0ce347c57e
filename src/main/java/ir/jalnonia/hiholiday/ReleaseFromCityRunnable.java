/*
 * Runnable that clears the pressed state of ActivityMain's from-city layout, undoing
 * PressFromCityRunnable.
 */
package ir.jalnonia.hiholiday;

class ReleaseFromCityRunnable implements Runnable {
  final ActivityMain activity;

  ReleaseFromCityRunnable(ActivityMain activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.mLayoutFromCity.setPressed(false);
  }
}
