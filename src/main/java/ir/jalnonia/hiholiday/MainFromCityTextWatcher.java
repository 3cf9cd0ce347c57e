/*
 * Watches a text field and, after each edit, hands the edited text to the main activity's
 * onFromCityAfterTextChanged; the other two callbacks do nothing.
 */
package ir.jalnonia.hiholiday;

import android.text.Editable;
import android.text.TextWatcher;

class MainFromCityTextWatcher implements TextWatcher {
  final ActivityMain$$ViewBinder viewBinder;

  final ActivityMain activity;

  final butterknife.internal.Finder helper;

  MainFromCityTextWatcher(ActivityMain$$ViewBinder viewBinder, ActivityMain activity, butterknife.internal.Finder helper) {
    this.viewBinder = viewBinder;
    this.activity = activity;
    this.helper = helper;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void afterTextChanged(Editable editable) {
    // The Finder casts the Editable to the handler's parameter type, naming both callbacks and
    // argument index 0 so a failed cast is reported.
    activity.onFromCityAfterTextChanged(helper.castParam(editable, "afterTextChanged", 0, "onFromCityAfterTextChanged", 0));
  }
}
