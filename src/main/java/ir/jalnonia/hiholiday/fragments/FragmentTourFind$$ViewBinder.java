/*
 * Connects a FragmentTourFind to its layout: it finds five required views, adds click listeners to
 * two more, and loads two drawables and four strings into the fragment's fields. bind looks up
 * each view in source through the finder and casts it to the field's type. The two clickable views
 * are kept on the returned unbinder so that unbind can later remove their listeners. unbind then
 * clears the view and drawable fields and can run only once.
 */
package ir.jalnonia.hiholiday.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import ir.jalnonia.hiholiday.R;

public class FragmentTourFind$$ViewBinder<T extends FragmentTourFind> implements butterknife.internal.ViewBinder<T> {
  @Override
  public Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    // Going through this overridable factory lets a subclass return its own InnerUnbinder subclass
    // that clears extra bindings.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ftf_txt_info, "field 'mTxtInfo'");
    target.mTxtInfo = finder.castView(view, R.id.ftf_txt_info, "field 'mTxtInfo'");
    view = finder.findRequiredView(source, R.id.ftf_card, "field 'mCard'");
    target.mCard = finder.castView(view, R.id.ftf_card, "field 'mCard'");
    view = finder.findRequiredView(source, R.id.ftf_card_detail, "field 'mCardDetail'");
    target.mCardDetail = finder.castView(view, R.id.ftf_card_detail, "field 'mCardDetail'");
    view = finder.findRequiredView(source, R.id.ftf_list, "field 'mList'");
    target.mList = finder.castView(view, R.id.ftf_list, "field 'mList'");
    view = finder.findRequiredView(source, R.id.ftf_lay_failed, "field 'mLayFailed'");
    target.mLayFailed = finder.castView(view, R.id.ftf_lay_failed, "field 'mLayFailed'");
    view = finder.findRequiredView(source, R.id.ftf_try_again, "method 'onTryAgain'");
    // The view is kept on the unbinder so that unbind can detach this listener later.
    unbinder.tryAgainView = view;
    view.setOnClickListener(new TourFindTryAgainClick(this, target));
    view = finder.findRequiredView(source, R.id.ftf_close, "method 'onCloseDetailClick'");
    unbinder.closeDetailView = view;
    view.setOnClickListener(new TourFindCloseDetailClick(this, target));

    // Resources come from the context of the same source the views were found in. Drawables are
    // read with that context's theme, and strings are read from its resources.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.mInfoDrw = butterknife.internal.Utils.getDrawable(res, theme, R.drawable.bg_toast_info);
    target.mAlertDrw = butterknife.internal.Utils.getDrawable(res, theme, R.drawable.bg_toast_alert);
    target.mNoInternet = res.getString(R.string.toast_no_internet);
    target.mNoData = res.getString(R.string.toast_no_data);
    target.mNotRespondServer = res.getString(R.string.toast_not_respond_server);
    target.mNotResponding = res.getString(R.string.toast_not_responding);
    return unbinder;
  }

  /** Creates the unbinder for the given target. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /** Keeps the target and the views that got click listeners. */
  protected static class InnerUnbinder<T extends FragmentTourFind> implements Unbinder {
    private T target;

    View tryAgainView;
    View closeDetailView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // target is set to null only at the end of unbind, so a second call fails here instead of
      // touching views that were already cleared.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      tryAgainView.setOnClickListener(null);
      tryAgainView = null;
      closeDetailView.setOnClickListener(null);
      closeDetailView = null;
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
