/*
 * Created by ActivityTourDetail$$ViewBinder for the floating button; clicks that pass the debounce
 * reach onFabClick on the detail screen.
 */
package ir.jalnonia.hiholiday;

import android.view.View;

class TourFabClickListener extends butterknife.internal.DebouncingOnClickListener {
  final ActivityTourDetail$$ViewBinder binder;

  final ActivityTourDetail target;

  TourFabClickListener(ActivityTourDetail$$ViewBinder binder, ActivityTourDetail target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onFabClick();
  }
}
