/*
 * Looks up supplierFragment on the activity for each edit, so the search follows whichever
 * instance the field holds at that moment. Attaching this watcher while that field is null makes
 * every edit throw.
 */
package ir.jalnonia.hiholiday;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Reacts only once an edit is applied: afterTextChanged passes the header text to the open
 * FragmentSupplier's search, while the other two callbacks do nothing.
 */
class SupplierSearchWatcher implements TextWatcher {
  final ActivityMain activity;

  SupplierSearchWatcher(ActivityMain activity) {
    this.activity = activity;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void afterTextChanged(Editable editable) {
    activity.supplierFragment.search(editable);
  }
}
