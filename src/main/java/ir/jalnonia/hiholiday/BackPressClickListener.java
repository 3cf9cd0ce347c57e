/*
 * Click listener that calls onBackPressed on the held ActivityMain, so a view acts as back.
 */
package ir.jalnonia.hiholiday;

import android.view.View;

class BackPressClickListener implements View.OnClickListener {
  final ActivityMain activity;

  BackPressClickListener(ActivityMain activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.onBackPressed();
  }
}
