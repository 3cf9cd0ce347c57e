/*
 * Binds FragmentJobOpportunity's fields to the list, card, info text, failed layout and try-again
 * button found in the source, and loads its drawables and strings from the source's resources. It
 * also attaches a JobOpportunityItemClick to the list and a JobOpportunityTryAgainClick to the
 * button, each built with this binder and the target. bind fills the target and returns a
 * BindingHolder that keeps the two views carrying listeners. Calling unbind on that holder
 * detaches both listeners and nulls the view and drawable fields, and it can succeed only once.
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

public class FragmentJobOpportunity$$ViewBinder<T extends FragmentJobOpportunity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The holder is created before any lookup so the list and button views can be stored on it as
    // they are found, for detaching later.
    BindingHolder<T> holder = createHolder(target);
    target.mTxtInfo = finder.castView(finder.findRequiredView(source, R.id.fjo_txt_info, "field 'mTxtInfo'"), R.id.fjo_txt_info, "field 'mTxtInfo'");
    target.mCard = finder.castView(finder.findRequiredView(source, R.id.fjo_card, "field 'mCard'"), R.id.fjo_card, "field 'mCard'");
    // The list is kept uncast on the holder because unbind needs it as an AdapterView to clear its
    // item-click listener; the message names both the field and the method that depend on this
    // view.
    holder.listView = finder.findRequiredView(source, R.id.fjo_list, "field 'mList' and method 'onListItemClick'");
    target.mList = finder.castView(holder.listView, R.id.fjo_list, "field 'mList'");
    ((AdapterView<?>) holder.listView).setOnItemClickListener(new JobOpportunityItemClick(this, target));
    target.mLayFailed = finder.castView(finder.findRequiredView(source, R.id.fjo_lay_failed, "field 'mLayFailed'"), R.id.fjo_lay_failed, "field 'mLayFailed'");
    holder.tryButtonView = finder.findRequiredView(source, R.id.fjo_try_again, "field 'mBtnTry' and method 'onTryAgain'");
    target.mBtnTry = finder.castView(holder.tryButtonView, R.id.fjo_try_again, "field 'mBtnTry'");
    holder.tryButtonView.setOnClickListener(new JobOpportunityTryAgainClick(this, target));
    // Drawables are resolved with both the resources and the theme of the source's context, while
    // the four strings need only the resources.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.mInfoDrw = Utils.getDrawable(res, theme, R.drawable.bg_toast_info);
    target.mAlertDrw = Utils.getDrawable(res, theme, R.drawable.bg_toast_alert);
    target.mNoInternet = res.getString(R.string.toast_no_internet);
    target.mNoData = res.getString(R.string.toast_no_data);
    target.mNotRespondServer = res.getString(R.string.toast_not_respond_server);
    target.mNotResponding = res.getString(R.string.toast_not_responding);
    return holder;
  }

  /**
   * Protected so a subclass can supply its own holder type; bind uses whatever this returns.
   */
  protected BindingHolder<T> createHolder(T target) {
    return new BindingHolder<>(target);
  }

  /** Cache for views that are unbound when {@link #unbind()} is called. */
  protected static class BindingHolder<T extends FragmentJobOpportunity> implements Unbinder {
    private T target;

    View listView;

    View tryButtonView;

    protected BindingHolder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // target is nulled as the last step of a successful unbind, so a second call fails here
      // before touching any view.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

      ((AdapterView<?>) listView).setOnItemClickListener(null);
      listView = null;

      tryButtonView.setOnClickListener(null);
      tryButtonView = null;

      // Only the view and drawable fields are cleared; the four string fields keep their values
      // after unbind.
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
