package ir.jalnonia.hiholiday;

import android.view.View;

/**
 * Forwards a click to ActivityFirst.onRefreshClick.
 */
class FirstRefreshClickListener extends butterknife.a.a_2 {
  final ActivityFirst$$ViewBinder binder;

  final ActivityFirst target;

  FirstRefreshClickListener(ActivityFirst$$ViewBinder binder, ActivityFirst target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void a(View p0) {
    target.onRefreshClick();
  }
}
