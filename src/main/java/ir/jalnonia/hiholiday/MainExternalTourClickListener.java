/*
 * Forwards a click to the main activity's onExternalTourSearch; butterknife's debouncing base
 * class filters out rapid repeat clicks before doClick is ever reached.
 */
package ir.jalnonia.hiholiday;

import android.view.View;

class MainExternalTourClickListener extends butterknife.internal.DebouncingOnClickListener {
  final ActivityMain$$ViewBinder viewBinder;

  final ActivityMain activity;

  MainExternalTourClickListener(ActivityMain$$ViewBinder viewBinder, ActivityMain activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onExternalTourSearch();
  }
}
