/*
 * Fills a FragmentCitySearch's list, loading layout and four toast strings from an inflated view
 * and its context. It returns an unbinder that sets all six fields back to null. unbind must
 * follow bind and may run only once.
 */
package ir.jalnonia.hiholiday.fragments;

import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ir.jalnonia.hiholiday.R;

public class FragmentCitySearch$$ViewBinder<T extends FragmentCitySearch> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, through the protected createUnbinder, so a
    // subclass can supply its own unbinder for the same target.
    CitySearchUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.fcs_listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.fcs_listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.fcs_lay_load, "field 'mLayLoad'");
    target.mLayLoad = finder.castView(view, R.id.fcs_lay_load, "field 'mLayLoad'");
    // The strings are read from the context's resources once, at bind time. A later locale change
    // is not picked up until bind runs again.
    Resources resources = finder.getContext(source).getResources();
    target.mNoInternet = resources.getString(R.string.toast_no_internet);
    target.mNoData = resources.getString(R.string.toast_no_data);
    target.mNotRespondServer = resources.getString(R.string.toast_not_respond_server);
    target.mNotResponding = resources.getString(R.string.toast_not_responding);
    return unbinder;
  }

  protected CitySearchUnbinder<T> createUnbinder(T target) {
    return new CitySearchUnbinder(target);
  }

  protected static class CitySearchUnbinder<T extends FragmentCitySearch> implements Unbinder {
    private T target;

    protected CitySearchUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A second unbind finds target already null and throws rather than passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mListView = null;
      target.mLayLoad = null;
      target.mNoInternet = null;
      target.mNoData = null;
      target.mNotRespondServer = null;
      target.mNotResponding = null;
      target = null;
    }
  }
}
