/*
 * Runnable that puts ActivityMain's from-city layout into its pressed state, changing its drawable
 * state.
 */
package ir.jalnonia.hiholiday;

class PressFromCityRunnable implements Runnable {
  final ActivityMain activity;

  PressFromCityRunnable(ActivityMain activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.mLayoutFromCity.setPressed(true);
  }
}
