/*
 * Sends the clicked view to ActivityMain.onSocialNetwork, which must recognise this network from
 * that view. The butterknife base runs doClick once and ignores clicks that follow too closely.
 */
package ir.jalnonia.hiholiday;

import android.view.View;

/**
 * Same forwarding as the other social-network listeners: the clicked view goes straight to
 * onSocialNetwork.
 */
class MainTelegramClickListener extends butterknife.internal.DebouncingOnClickListener {
  final ActivityMain$$ViewBinder viewBinder;

  final ActivityMain activity;

  MainTelegramClickListener(ActivityMain$$ViewBinder viewBinder, ActivityMain activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onSocialNetwork(view);
  }
}
