/*
 * Binds the fragment's views, click handlers, drawables and strings from a layout source, and
 * returns an unbinder that later undoes part of that work. bind looks up each required view by id
 * and casts it into the matching field on the target. It then attaches click listeners to the
 * try-again and close views, and loads two drawables and four strings from the resources of the
 * source's context. The returned FieldUnbinder keeps the target and the two clickable views, so
 * unbind can detach the listeners and null the view and drawable fields.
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

public class FragmentTicketOneWay$$ViewBinder<T extends FragmentTicketOneWay> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that the clickable views can be recorded on it
    // as they are found. createUnbinder is the protected hook a subclass can override.
    FieldUnbinder<T> unbinder = createUnbinder(target);
    target.mTxtInfo = finder.castView(
        finder.findRequiredView(source, R.id.ftow_txt_info, "field 'mTxtInfo'"),
        R.id.ftow_txt_info, "field 'mTxtInfo'");
    target.mCard = finder.castView(
        finder.findRequiredView(source, R.id.ftow_card, "field 'mCard'"),
        R.id.ftow_card, "field 'mCard'");
    target.mCardDetail = finder.castView(
        finder.findRequiredView(source, R.id.ftow_card_detail, "field 'mCardDetail'"),
        R.id.ftow_card_detail, "field 'mCardDetail'");
    target.mList = finder.castView(
        finder.findRequiredView(source, R.id.ftow_list, "field 'mList'"),
        R.id.ftow_list, "field 'mList'");
    target.mLayFailed = finder.castView(
        finder.findRequiredView(source, R.id.ftow_lay_failed, "field 'mLayFailed'"),
        R.id.ftow_lay_failed, "field 'mLayFailed'");
    View view;
    // One lookup serves both the field and the click method, so the description names both for the
    // error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.ftow_try_again, "field 'mBtnTry' and method 'onTryAgain'");
    target.mBtnTry = finder.castView(
        view,
        R.id.ftow_try_again, "field 'mBtnTry'");
    // The view is kept on the unbinder so that unbind can remove this listener later.
    unbinder.tryAgainView = view;
    view.setOnClickListener(new TicketOneWayTryAgainClickListener(this, target));
    // The close view is wired for clicks only and has no field on the target, so the unbinder is
    // the only place that holds it.
    view = finder.findRequiredView(source, R.id.ftow_close, "method 'onCloseDetailClick'");
    unbinder.closeView = view;
    view.setOnClickListener(new TicketOneWayCloseClickListener(this, target));

    // Drawables are resolved against the theme of the source's context, not just its resources.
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

  protected FieldUnbinder<T> createUnbinder(T target) {
    return new FieldUnbinder<>(target);
  }

  protected static class FieldUnbinder<T extends FragmentTicketOneWay> implements Unbinder {
    private T target;

    View tryAgainView;
    View closeView;

    protected FieldUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A second call throws, because the first call sets target to null at its end.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      tryAgainView.setOnClickListener(null);
      tryAgainView = null;
      closeView.setOnClickListener(null);
      closeView = null;
      // Only the view and drawable fields are cleared here; the four string fields keep their
      // values.
      target.mTxtInfo = null;
      target.mCard = null;
      target.mCardDetail = null;
      target.mList = null;
      target.mLayFailed = null;
      target.mBtnTry = null;
      target.mInfoDrw = null;
      target.mAlertDrw = null;
      this.target = null;
    }
  }
}
