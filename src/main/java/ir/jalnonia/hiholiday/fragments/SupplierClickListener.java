/*
 * Makes a click on the attached view call loadSuppliers on the FragmentSupplier it holds.
 */
package ir.jalnonia.hiholiday.fragments;

import android.view.View;

class SupplierClickListener implements View.OnClickListener {
  final FragmentSupplier fragment;

  SupplierClickListener(FragmentSupplier fragment) {
    this.fragment = fragment;
  }

  @Override 
  public void onClick(View view) {
    fragment.loadSuppliers();
  }
}
