/*
 * Hides FragmentSupplier's mTxtInfo on any touch of the view it is attached to.
 */
package ir.jalnonia.hiholiday.fragments;

import android.view.MotionEvent;
import android.view.View;

class SupplierTouchListener implements View.OnTouchListener {
  final FragmentSupplier fragment;

  SupplierTouchListener(FragmentSupplier fragment) {
    this.fragment = fragment;
  }

  @Override 
  public boolean onTouch(View view, MotionEvent event) {
    fragment.mTxtInfo.setVisibility(View.INVISIBLE);
    // Returning false leaves the event unconsumed, so the view still handles the touch.
    return false;
  }
}
