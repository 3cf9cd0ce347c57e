/*
 * Binds a FragmentSupplier to its inflated layout. bind looks up each required view by id, casts
 * it into the fragment's fields, attaches the list item and retry click listeners, and loads
 * drawables and strings through the source's context. It returns a BoundViews that keeps the two
 * views carrying listeners, so that unbind can detach those listeners and then clear the
 * fragment's view and drawable fields.
 */
package ir.jalnonia.hiholiday.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import ir.jalnonia.hiholiday.R;

public class FragmentSupplier$$ViewBinder<T extends FragmentSupplier> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that the views given listeners can be recorded
    // on it as they are bound.
    BoundViews<T> unbinder = createUnbinder(target);
    View view;
    // Each field takes two steps, findRequiredView and then castView. The quoted text names the
    // field, and the method where a listener follows, for the message Finder gives when the id is
    // missing or the view has another type.
    view = finder.findRequiredView(source, R.id.fs_txt_info, "field 'mTxtInfo'");
    target.mTxtInfo = finder.castView(view, R.id.fs_txt_info, "field 'mTxtInfo'");
    view = finder.findRequiredView(source, R.id.fs_card, "field 'mCard'");
    target.mCard = finder.castView(view, R.id.fs_card, "field 'mCard'");
    view = finder.findRequiredView(source, R.id.fs_list, "field 'mList' and method 'onListItemClick'");
    target.mList = finder.castView(view, R.id.fs_list, "field 'mList'");
    // Kept on the unbinder because unbind must reach this view again to remove its item click
    // listener.
    unbinder.listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new SupplierItemClickListener(this, target));
    view = finder.findRequiredView(source, R.id.fs_lay_failed, "field 'mLayFailed'");
    target.mLayFailed = finder.castView(view, R.id.fs_lay_failed, "field 'mLayFailed'");
    view = finder.findRequiredView(source, R.id.fs_try_again, "field 'mBtnTry' and method 'onTryAgain'");
    target.mBtnTry = finder.castView(view, R.id.fs_try_again, "field 'mBtnTry'");
    unbinder.tryAgainButton = view;
    view.setOnClickListener(new SupplierTryAgainClickListener(this, target));
    // Drawables are resolved with both the resources and the theme of the source's context, so
    // theme attributes inside them follow that context.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.mInfoDrw = Utils.getDrawable(res, theme, R.drawable.bg_toast_info);
    target.mAlertDrw = Utils.getDrawable(res, theme, R.drawable.bg_toast_alert);
    target.mNoInternet = res.getString(R.string.toast_no_internet);
    target.mNoData = res.getString(R.string.toast_no_data);
    target.mNotRespondServer = res.getString(R.string.toast_not_respond_server);
    target.mNotResponding = res.getString(R.string.toast_not_responding);
    return unbinder;
  }

  /** Creates the unbinder for the target fragment. */
  protected BoundViews<T> createUnbinder(T target) {
    return new BoundViews<T>(target);
  }

  /**
   * Holds the target only until unbind. A null target marks the bindings as already cleared.
   */
  protected static class BoundViews<T extends FragmentSupplier> implements Unbinder {
    private T target;

    View listView;

    View tryAgainButton;

    protected BoundViews(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first call nulls target as its last step.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      ((AdapterView<?>) listView).setOnItemClickListener(null);
      listView = null;

      tryAgainButton.setOnClickListener(null);
      tryAgainButton = null;

      // Only view and drawable fields are cleared here. The four string fields keep their values.
      target.mTxtInfo = null;
      target.mCard = null;
      target.mList = null;
      target.mLayFailed = null;
      target.mBtnTry = null;
      target.mInfoDrw = null;
      target.mAlertDrw = null;
      this.target = null;
    }
  }
}
