/*
 * Runnable for ActivityFirst that shows the refresh layout and hides the progress bar with
 * INVISIBLE, so its space stays reserved.
 */
package ir.jalnonia.hiholiday;

import android.view.View;

class ShowRefreshRunnable implements Runnable {
  final ActivityFirst activity;

  ShowRefreshRunnable(ActivityFirst activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.mLayoutRefresh.setVisibility(View.VISIBLE);
    activity.mGooProgressBar.setVisibility(View.INVISIBLE);
  }
}
