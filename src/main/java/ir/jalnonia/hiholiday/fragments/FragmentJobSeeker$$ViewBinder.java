/*
 * Binds FragmentJobSeeker's views, click listeners, drawables and strings from a root view, and
 * undoes the view part on unbind. bind looks up each required view by id, casts it into the
 * target's field, hooks the list's item clicks and the retry button's clicks to listener objects
 * built with this binder and the target, then loads two drawables with the context's theme and
 * four strings. The returned holder keeps the two views that got listeners, so unbind can detach
 * them.
 */
package ir.jalnonia.hiholiday.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import ir.jalnonia.hiholiday.R;
import ir.jalnonia.hiholiday.views.IranSansButton;
import ir.jalnonia.hiholiday.views.IranSansTextView;

public class FragmentJobSeeker$$ViewBinder<T extends FragmentJobSeeker> implements ViewBinder<T> {
  /**
   * findRequiredView throws, naming the quoted field, when an id is missing from source, so the
   * layout must contain all five ids.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    ViewBindingHolder<T> viewBindingHolder = createHolder(target);
    View view;
    view = finder.findRequiredView(source, R.id.fjs_txt_info, "field 'mTxtInfo'");
    target.mTxtInfo = finder.castView(view, R.id.fjs_txt_info, "field 'mTxtInfo'");
    view = finder.findRequiredView(source, R.id.fjs_card, "field 'mCard'");
    target.mCard = finder.castView(view, R.id.fjs_card, "field 'mCard'");
    view = finder.findRequiredView(source, R.id.fjs_list, "field 'mList' and method 'onListItemClick'");
    target.mList = finder.castView(view, R.id.fjs_list, "field 'mList'");
    // The raw view is kept so unbind can clear the item-click listener set on the next line.
    viewBindingHolder.listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new JobSeekerItemClick(this, target));
    view = finder.findRequiredView(source, R.id.fjs_lay_failed, "field 'mLayFailed'");
    target.mLayFailed = finder.castView(view, R.id.fjs_lay_failed, "field 'mLayFailed'");
    view = finder.findRequiredView(source, R.id.fjs_try_again, "field 'mBtnTry' and method 'onTryAgain'");
    target.mBtnTry = finder.castView(view, R.id.fjs_try_again, "field 'mBtnTry'");
    viewBindingHolder.retryButton = view;
    view.setOnClickListener(new JobSeekerTryAgainClick(this, target));
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.mInfoDrw = Utils.getDrawable(res, theme, R.drawable.bg_toast_info);
    target.mAlertDrw = Utils.getDrawable(res, theme, R.drawable.bg_toast_alert);
    target.mNoInternet = res.getString(R.string.toast_no_internet);
    target.mNoData = res.getString(R.string.toast_no_data);
    target.mNotRespondServer = res.getString(R.string.toast_not_respond_server);
    target.mNotResponding = res.getString(R.string.toast_not_responding);

    return viewBindingHolder;
  }

  /**
   * This is an overridable factory: bind returns whatever holder it gives, so a subclass can
   * supply one that clears more.
   */
  protected ViewBindingHolder<T> createHolder(T target) {
    return new ViewBindingHolder<>(target);
  }

  // keeps the views that got listeners attached during binding
  protected static class ViewBindingHolder<T extends FragmentJobSeeker> implements Unbinder {
    private T target;

    View listView;
    View retryButton;

    protected ViewBindingHolder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A second unbind throws, because target is nulled at the end of the first.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      ((AdapterView<?>) listView).setOnItemClickListener(null);
      listView = null;
      // Both saved views are set by bind, so unbind only works on a holder that came out of a full
      // bind.
      retryButton.setOnClickListener(null);
      retryButton = null;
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
