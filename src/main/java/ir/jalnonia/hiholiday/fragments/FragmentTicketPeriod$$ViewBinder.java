/*
 * Wires a FragmentTicketPeriod to its inflated layout. bind looks up each required view by id and
 * stores it in the fragment's fields, puts click listeners on the retry and close views, then
 * loads drawables and strings from the source's resources. It returns a ViewUnbinder from
 * createUnbinder that keeps the two clicked views, so unbind can detach their listeners and null
 * the fragment's view and drawable fields. bind has to run before the fragment reads any of those
 * fields, and unbind can run only once per bind.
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

public class FragmentTicketPeriod$$ViewBinder<T extends FragmentTicketPeriod> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that the two views given click listeners can be recorded on
    // it as they are found.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    Context context;
    Resources res;
    Resources.Theme theme;
    // findRequiredView fails, naming the field in its description string, when the id is absent
    // from source; castView then converts the view to the field's declared type. Each view field
    // below follows the same pattern.
    target.mTxtInfo = finder.castView(
        view = finder.findRequiredView(source, R.id.ftp_txt_info, "field 'mTxtInfo'"),
        R.id.ftp_txt_info, "field 'mTxtInfo'");


    target.mCard = finder.castView(
        view = finder.findRequiredView(source, R.id.ftp_card, "field 'mCard'"),
        R.id.ftp_card, "field 'mCard'");


    target.mCardDetail = finder.castView(
        view = finder.findRequiredView(source, R.id.ftp_card_detail, "field 'mCardDetail'"),
        R.id.ftp_card_detail, "field 'mCardDetail'");


    target.mList = finder.castView(
        view = finder.findRequiredView(source, R.id.ftp_list, "field 'mList'"),
        R.id.ftp_list, "field 'mList'");


    target.mBtnLoad = finder.castView(
        view = finder.findRequiredView(source, R.id.ftp_btn_loader, "field 'mBtnLoad'"),
        R.id.ftp_btn_loader, "field 'mBtnLoad'");


    target.mProgressMore = finder.castView(
        view = finder.findRequiredView(source, R.id.ftp_progressBar_loadMore, "field 'mProgressMore'"),
        R.id.ftp_progressBar_loadMore, "field 'mProgressMore'");


    target.mLayFailed = finder.castView(
        view = finder.findRequiredView(source, R.id.ftp_lay_failed, "field 'mLayFailed'"),
        R.id.ftp_lay_failed, "field 'mLayFailed'");


    // The view is kept on the unbinder so unbind can remove this listener later, and it is also
    // assigned to view so the listener can be set on the next line.
    unbinder.tryAgainView = view = finder.findRequiredView(source, R.id.ftp_try_again, "method 'onTryAgain'");
    view.setOnClickListener(new TicketPeriodTryAgainClickListener(this, target));

    unbinder.closeDetailView = view = finder.findRequiredView(source, R.id.ftp_close, "method 'onCloseDetailClick'");
    view.setOnClickListener(new TicketPeriodCloseClickListener(this, target));

    // Resources are read through the source's context after every view is bound; the theme is
    // passed with the resources when the drawables are loaded.
    context = finder.getContext(source);
    res = context.getResources();
    theme = context.getTheme();
    target.mInfoDrw = Utils.getDrawable(res, theme, R.drawable.bg_toast_info);
    target.mAlertDrw = Utils.getDrawable(res, theme, R.drawable.bg_toast_alert);
    target.mNoInternet = res.getString(R.string.toast_no_internet);
    target.mNoData = res.getString(R.string.toast_no_data);
    target.mNotRespondServer = res.getString(R.string.toast_not_respond_server);
    target.mNotResponding = res.getString(R.string.toast_not_responding);
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can return its own unbinder.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the target and the two views with listeners until unbind runs; target becomes null after
   * unbinding, and that is how a second call is detected.
   */
  protected static class ViewUnbinder<T extends FragmentTicketPeriod> implements Unbinder {
    View tryAgainView;
    View closeDetailView;
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears the bound view and drawable fields and the click listeners; the String fields keep
     * their values. A second call throws.
     */
    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Both listeners were built with the target, so they are cleared before the references are
      // dropped; otherwise the views would still reach the fragment.
      tryAgainView.setOnClickListener(null);
      tryAgainView = null;
      closeDetailView.setOnClickListener(null);
      closeDetailView = null;
      target.mTxtInfo = null;
      target.mCard = null;
      target.mCardDetail = null;
      target.mList = null;
      target.mBtnLoad = null;
      target.mProgressMore = null;
      target.mLayFailed = null;
      target.mInfoDrw = null;
      target.mAlertDrw = null;
      target = null;
    }
  }
}
