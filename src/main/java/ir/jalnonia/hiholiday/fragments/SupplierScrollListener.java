/*
 * Hides the supplier fragment's mTxtInfo whenever the list's scroll state changes.
 */
package ir.jalnonia.hiholiday.fragments;

import android.view.View;
import android.widget.AbsListView;

class SupplierScrollListener implements AbsListView.OnScrollListener {
  final FragmentSupplier fragment;

  SupplierScrollListener(FragmentSupplier fragment) {
    this.fragment = fragment;
  }

  /**
   * Left empty because only state changes, not per-frame scroll positions, hide the notice.
   */
  @Override 
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
  }

  @Override 
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    fragment.mTxtInfo.setVisibility(View.INVISIBLE);
  }
}
