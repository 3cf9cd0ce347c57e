/*
 * Binds a tour fragment's views, click targets, drawables and strings from its layout and
 * resources, and returns an object that undoes the view part. bind finds each required view by id
 * and casts it into the target's field, then attaches click listeners to the try-again and close
 * views. It also loads two drawables with the context theme, plus four strings. The returned
 * ViewUnbinder keeps the target and the two clicked views so that unbind can detach the listeners
 * and drop the references.
 */
package ir.jalnonia.hiholiday.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import ir.jalnonia.hiholiday.R;
import ir.jalnonia.hiholiday.views.IranSansTextView;

public class FragmentTourIntExt$$ViewBinder<T extends FragmentTourIntExt> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that the click views found below can be stored on it as
    // they are wired.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception naming the quoted field when the id is absent, so a
    // layout missing any of these views stops binding at that point.
    view = finder.findRequiredView(source, R.id.ftie_txt_info, "field 'mTxtInfo'");
    target.mTxtInfo = finder.castView(view, R.id.ftie_txt_info, "field 'mTxtInfo'");
    view = finder.findRequiredView(source, R.id.ftie_card, "field 'mCard'");
    target.mCard = finder.castView(view, R.id.ftie_card, "field 'mCard'");
    view = finder.findRequiredView(source, R.id.ftie_card_detail, "field 'mCardDetail'");
    target.mCardDetail = finder.castView(view, R.id.ftie_card_detail, "field 'mCardDetail'");
    view = finder.findRequiredView(source, R.id.ftie_list, "field 'mList'");
    target.mList = finder.castView(view, R.id.ftie_list, "field 'mList'");
    view = finder.findRequiredView(source, R.id.ftie_lay_failed, "field 'mLayFailed'");
    target.mLayFailed = finder.castView(view, R.id.ftie_lay_failed, "field 'mLayFailed'");
    view = finder.findRequiredView(source, R.id.ftie_try_again, "method 'onTryAgain'");
    unbinder.tryAgainView = view;
    // The listener gets both this binder and the target; the description passed above names
    // onTryAgain as the method it stands for.
    view.setOnClickListener(new TourIntExtTryAgainClick(this, target));
    view = finder.findRequiredView(source, R.id.ftie_close, "method 'onCloseDetailClick'");
    unbinder.closeDetailView = view;
    view.setOnClickListener(new TourIntExtCloseDetailClick(this, target));
    // Resources come from the context of source, and the theme is passed to getDrawable so that
    // themed attributes in the drawables resolve.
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
   * This is protected so that a subclass binder can return its own ViewUnbinder subtype.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  protected static class ViewUnbinder<T extends FragmentTourIntExt> implements Unbinder {
    private T target;

    View tryAgainView;
    View closeDetailView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A second call finds target null and throws, so each unbinder can be used only once.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      tryAgainView.setOnClickListener(null);
      tryAgainView = null;
      closeDetailView.setOnClickListener(null);
      closeDetailView = null;
      // Only view and drawable fields are cleared; the four strings stay on the target.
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
