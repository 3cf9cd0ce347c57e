/*
 * Relays an item click in an AdapterView to the main activity's onListItemClick, passing only the
 * clicked position; the parent, the view and the row id are dropped.
 */
package ir.jalnonia.hiholiday;

import android.view.View;
import android.widget.AdapterView;

class MainItemClickListener implements AdapterView.OnItemClickListener {
  final ActivityMain$$ViewBinder viewBinder;

  final ActivityMain activity;

  MainItemClickListener(ActivityMain$$ViewBinder viewBinder, ActivityMain activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.onListItemClick(position);
  }
}
