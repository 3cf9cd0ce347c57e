/*
 * Created by ActivityTourDetail$$ViewBinder for the watch button; clicks that pass the debounce
 * reach onWatchClick, which opens the tour's package link.
 */
package ir.jalnonia.hiholiday;

import android.view.View;

class TourWatchClickListener extends butterknife.internal.DebouncingOnClickListener {
  final ActivityTourDetail$$ViewBinder binder;

  final ActivityTourDetail target;

  TourWatchClickListener(ActivityTourDetail$$ViewBinder binder, ActivityTourDetail target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onWatchClick();
  }
}
