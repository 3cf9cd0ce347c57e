/*
 * Calls FragmentSupplier.onTryAgain on click through DebouncingOnClickListener, which ignores
 * further clicks until the first one has been posted back to the main thread.
 */
package ir.jalnonia.hiholiday.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SupplierTryAgainClickListener extends DebouncingOnClickListener {
  final FragmentSupplier$$ViewBinder binder;
  final FragmentSupplier fragment;

  SupplierTryAgainClickListener(FragmentSupplier$$ViewBinder binder
      , FragmentSupplier fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onTryAgain();
  }
}
