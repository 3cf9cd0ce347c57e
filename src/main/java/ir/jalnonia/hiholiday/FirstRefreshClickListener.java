/*
 * Click listener that forwards clicks to ActivityFirst.onRefreshClick; DebouncingOnClickListener
 * drops rapid repeat clicks before doClick runs.
 */
package ir.jalnonia.hiholiday;

import android.view.View;

class FirstRefreshClickListener extends butterknife.internal.DebouncingOnClickListener {
  final ActivityFirst$$ViewBinder binder;

  final ActivityFirst target;

  FirstRefreshClickListener(ActivityFirst$$ViewBinder binder, ActivityFirst target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onRefreshClick();
  }
}
