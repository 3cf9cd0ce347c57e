/*
 * Holds the activity rather than the fragment, so each edit goes to whatever citySearchFragment
 * holds at that moment. That field must be set whenever this watcher is attached, or the call
 * throws.
 */
package ir.jalnonia.hiholiday;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Reacts only once an edit is applied: afterTextChanged passes the header text to the open
 * FragmentCitySearch's filterAirports, while the other two callbacks do nothing.
 */
class CitySearchWatcher implements TextWatcher {
  final ActivityMain activity;

  CitySearchWatcher(ActivityMain activity) {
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
    activity.citySearchFragment.filterAirports(editable);
  }
}
