/*
 * Forwards a list row click to FragmentSupplier.onListItemClick, passing the row position.
 */
package ir.jalnonia.hiholiday.fragments;

import android.view.View;
import android.widget.AdapterView;

class SupplierItemClickListener implements AdapterView.OnItemClickListener {
  final FragmentSupplier$$ViewBinder binder;
  final FragmentSupplier fragment;

  SupplierItemClickListener(FragmentSupplier$$ViewBinder binder
      , FragmentSupplier fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override 
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Only the position reaches the fragment; parent, view and id are dropped.
    fragment.onListItemClick(position);
  }
}
