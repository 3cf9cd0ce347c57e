/*
 * Fills the round-trip fragment's annotated fields from its inflated view and resources, and
 * returns an unbinder that later clears them. bind looks up the tab bar and the pager as required
 * views and casts each to its field type. It then loads two drawables against the context theme
 * and four strings. The unbinder keeps the fragment until unbind runs once.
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

public class FragmentTicketRoundTrip$$ViewBinder<T extends FragmentTicketRoundTrip> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from an overridable factory, so a subclass can supply its own.
    BinderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the id is absent from the source view, findRequiredView fails and names the quoted field.
    view = finder.findRequiredView(source, R.id.ftrt_layout_tab, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.ftrt_layout_tab, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.ftrt_viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.ftrt_viewPager, "field 'mViewPager'");

    Context context = finder.getContext(source);
    Resources res = context.getResources();
    // The theme is passed so that theme-dependent drawable attributes resolve against the
    // fragment's context.
    Resources.Theme theme = context.getTheme();
    target.mInfoDrw = Utils.getDrawable(res, theme, R.drawable.bg_toast_info);
    target.mAlertDrw = Utils.getDrawable(res, theme, R.drawable.bg_toast_alert);

    target.mNoInternet = res.getString(R.string.toast_no_internet);
    target.mNoData = res.getString(R.string.toast_no_data);
    target.mNotRespondServer = res.getString(R.string.toast_not_respond_server);
    target.mNotResponding = res.getString(R.string.toast_not_responding);

    return unbinder;
  }

  protected BinderUnbinder<T> createUnbinder(T target) {
    return new BinderUnbinder<T>(target);
  }

  protected static class BinderUnbinder<T extends FragmentTicketRoundTrip> implements Unbinder {
    private T target;

    protected BinderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A second call throws, because the first call sets target to null at its end.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mTabLayout = null;
      target.mViewPager = null;
      target.mInfoDrw = null;
      target.mAlertDrw = null;
      this.target = null;
    }

  }
}
