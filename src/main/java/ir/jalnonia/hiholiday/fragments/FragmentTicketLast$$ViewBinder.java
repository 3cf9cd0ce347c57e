/*
 * Binds FragmentTicketLast's views, click targets and resources for ButterKnife, and returns an
 * unbinder that undoes the view work. bind fills the view fields from the source, attaches
 * listeners to the try-again and close views, then loads drawables and strings through the
 * source's context. The returned ViewUnbinder keeps the target and both click views.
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

public class FragmentTicketLast$$ViewBinder<T extends FragmentTicketLast> implements ViewBinder<T> {
  /**
   * Each findRequiredView throws, naming the field or method, when the id is missing from the
   * source, and castView casts the view to the field's type, so a layout mismatch fails here
   * rather than as a null later.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first because the click views found below are stored on it for unbind.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.mTxtInfo = finder.castView(
        finder.findRequiredView(source, R.id.ftl_txt_info, "field 'mTxtInfo'"), R.id.ftl_txt_info, "field 'mTxtInfo'");
    target.mCard = finder.castView(
        finder.findRequiredView(source, R.id.ftl_card, "field 'mCard'"), R.id.ftl_card, "field 'mCard'");
    target.mCardDetail = finder.castView(
        finder.findRequiredView(source, R.id.ftl_card_detail, "field 'mCardDetail'"), R.id.ftl_card_detail, "field 'mCardDetail'");
    target.mList = finder.castView(
        finder.findRequiredView(source, R.id.ftl_list, "field 'mList'"), R.id.ftl_list, "field 'mList'");
    target.mBtnLoad = finder.castView(
        finder.findRequiredView(source, R.id.ftl_btn_loader, "field 'mBtnLoad'"), R.id.ftl_btn_loader, "field 'mBtnLoad'");
    target.mProgressMore = finder.castView(
        finder.findRequiredView(source, R.id.ftl_progressBar_loadMore, "field 'mProgressMore'"), R.id.ftl_progressBar_loadMore, "field 'mProgressMore'");
    target.mLayFailed = finder.castView(
        finder.findRequiredView(source, R.id.ftl_lay_failed, "field 'mLayFailed'"), R.id.ftl_lay_failed, "field 'mLayFailed'");
    view = finder.findRequiredView(source, R.id.ftl_try_again, "method 'onTryAgain'");
    // Kept so unbind can remove this listener again.
    unbinder.tryAgainView = view;
    view.setOnClickListener(new TicketLastTryAgainClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ftl_close, "method 'onCloseDetailClick'");
    unbinder.closeView = view;
    view.setOnClickListener(new TicketLastCloseClickListener(this, target));
    // Resources come from the source's context; the theme lets themed drawables resolve.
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
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }
  /**
   * Holds the target until unbind; a null target marks the bindings as cleared.
   */
  protected static class ViewUnbinder<T extends FragmentTicketLast>  implements Unbinder  {
    private T target;

    View tryAgainView;

    View closeView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A second unbind throws here, since the first one set target to null.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      tryAgainView.setOnClickListener(null);
      tryAgainView = null;
      closeView.setOnClickListener(null);
      closeView = null;
      // Only view and drawable fields are nulled; the four string fields keep their values.
      target.mTxtInfo = null;
      target.mCard = null;
      target.mCardDetail = null;
      target.mList = null;
      target.mBtnLoad = null;
      target.mProgressMore = null;
      target.mLayFailed = null;
      target.mInfoDrw = null;
      target.mAlertDrw = null;
      this.target = null;
    }
  }
}
