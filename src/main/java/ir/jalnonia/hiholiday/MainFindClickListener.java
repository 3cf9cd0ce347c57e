/*
 * Forwards a click to the main activity's onFindClick; butterknife's debouncing base class filters
 * out rapid repeat clicks before doClick is reached.
 */
package ir.jalnonia.hiholiday;

import android.view.View;

class MainFindClickListener extends butterknife.internal.DebouncingOnClickListener {
  final ActivityMain$$ViewBinder viewBinder;

  final ActivityMain activity;

  MainFindClickListener(ActivityMain$$ViewBinder viewBinder, ActivityMain activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onFindClick();
  }
}
