/*
 * Forwards the clicked view to ActivityMain.onSocialNetwork, exactly as the Facebook, Google Plus
 * and Telegram listeners do. Clicks that come too soon after one another are dropped by the
 * butterknife base before doClick.
 */
package ir.jalnonia.hiholiday;

import android.view.View;

/**
 * Hands the clicked view itself to onSocialNetwork, unlike most listeners here, which pass
 * nothing.
 */
class MainInstagramClickListener extends butterknife.internal.DebouncingOnClickListener {
  final ActivityMain$$ViewBinder viewBinder;

  final ActivityMain activity;

  MainInstagramClickListener(ActivityMain$$ViewBinder viewBinder, ActivityMain activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onSocialNetwork(view);
  }
}
