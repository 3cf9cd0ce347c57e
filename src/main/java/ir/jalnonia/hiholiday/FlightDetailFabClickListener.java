/*
 * Forwards a click on its view to the activity's onFabClick; butterknife's debouncing base class
 * calls doClick only when it is not ignoring rapid repeat clicks.
 */
package ir.jalnonia.hiholiday;

import android.view.View;

class FlightDetailFabClickListener extends butterknife.internal.DebouncingOnClickListener {
  final ActivityFlightDetail$$ViewBinder viewBinder;

  final ActivityFlightDetail activity;

  FlightDetailFabClickListener(ActivityFlightDetail$$ViewBinder viewBinder, ActivityFlightDetail activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onFabClick();
  }
}
