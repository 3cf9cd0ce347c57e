/*
 * Click listener for ActivityFlightDetail that forwards each click passing
 * DebouncingOnClickListener's repeat filter to onHomeClick on the held activity.
 */
package ir.jalnonia.hiholiday;

import android.view.View;

class FlightHomeClickListener extends butterknife.internal.DebouncingOnClickListener {
  final ActivityFlightDetail$$ViewBinder binder;

  final ActivityFlightDetail target;

  FlightHomeClickListener(ActivityFlightDetail$$ViewBinder binder, ActivityFlightDetail target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onHomeClick();
  }
}
