/*
 * Connects a FragmentTourSpecial to its inflated layout: bind looks up five views, wires the
 * try-again and close clicks, and loads two drawables and four strings into the target's fields.
 * The returned UnbinderImpl keeps the two clickable views, so unbind can later detach their
 * listeners and clear the view and drawable fields of the target.
 */
package ir.jalnonia.hiholiday.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import ir.jalnonia.hiholiday.R;

public class FragmentTourSpecial$$ViewBinder<T extends FragmentTourSpecial> implements ViewBinder<T> {
  @Override 
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so the two clickable views found below can be stored on it for unbind.
    UnbinderImpl<T> unbinder = createBinding(target);
    // The last string argument names the field or method for the error raised when the id is
    // missing from the layout; castView converts the found view to the field's declared type.
    target.mTxtInfo = finder.castView(finder.findRequiredView(source, R.id.fts_txt_info, "field 'mTxtInfo'"), R.id.fts_txt_info, "field 'mTxtInfo'");
    target.mCard = finder.castView(finder.findRequiredView(source, R.id.fts_card, "field 'mCard'"), R.id.fts_card, "field 'mCard'");
    target.mCardDetail = finder.castView(finder.findRequiredView(source, R.id.fts_card_detail, "field 'mCardDetail'"), R.id.fts_card_detail, "field 'mCardDetail'");
    target.mList = finder.castView(finder.findRequiredView(source, R.id.fts_list, "field 'mList'"), R.id.fts_list, "field 'mList'");
    target.mLayFailed = finder.castView(finder.findRequiredView(source, R.id.fts_lay_failed, "field 'mLayFailed'"), R.id.fts_lay_failed, "field 'mLayFailed'");
    unbinder.tryAgainView = finder.findRequiredView(source, R.id.fts_try_again, "method 'onTryAgain'");
    unbinder.tryAgainView.setOnClickListener(new TourSpecialTryAgainClick(this,target));
    unbinder.closeView = finder.findRequiredView(source, R.id.fts_close, "method 'onCloseDetailClick'");
    unbinder.closeView.setOnClickListener(new TourSpecialCloseDetailClick(this,target));
    // The context comes from the source the views were found in, and drawables are resolved
    // against its theme.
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

  /**
   * Overridable, so a subclass binder can return its own UnbinderImpl.
   */
  protected UnbinderImpl<T> createBinding(T target) {
    return new UnbinderImpl<>(target);
  }

  protected static class UnbinderImpl<T extends FragmentTourSpecial> implements Unbinder {
    private T target;

    View tryAgainView;

    View closeView;

    protected UnbinderImpl(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A second unbind call fails here, because target is set to null only at the end of the
      // first call.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      tryAgainView.setOnClickListener(null);
      tryAgainView = null;
      closeView.setOnClickListener(null);
      closeView = null;
      target.mTxtInfo = null;
      target.mCard = null;
      target.mCardDetail = null;
      target.mList = null;
      target.mLayFailed = null;
      target.mInfoDrw = null;
      target.mAlertDrw = null;
      this.target = null;
    }
  }
}
