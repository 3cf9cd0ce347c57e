/*
 * Fills the name and code text views of an airport-list city row holder from the row's view tree
 * and returns an unbinder that later sets both to null. Each field is found as a required view by
 * its id and then cast, in the same order the unbinder clears them.
 */
package ir.jalnonia.hiholiday.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ir.jalnonia.hiholiday.R;

public class AdapterAirportList$CityViewHolder$$ViewBinder<T extends AdapterAirportList.CityViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    CityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lrcs_txt_city_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.lrcs_txt_city_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.lrcs_txt_city_code, "field 'txtCode'");
    target.txtCode = finder.castView(view, R.id.lrcs_txt_city_code, "field 'txtCode'");
    return unbinder;
  }

  protected CityUnbinder<T> createUnbinder(T target) {
    return new CityUnbinder<>(target);
  }

  protected static class CityUnbinder<T extends AdapterAirportList.CityViewHolder> implements Unbinder {
    private T target;

    protected CityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // Setting target to null after the fields makes a repeated unbind throw instead of quietly
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.txtName = null;
      target.txtCode = null;
      target = null;
    }
  }
}
