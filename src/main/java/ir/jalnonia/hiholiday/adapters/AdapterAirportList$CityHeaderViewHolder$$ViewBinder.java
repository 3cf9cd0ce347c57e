/*
 * Binds the single header text view of an airport-list header row holder and returns an unbinder
 * that can clear it later. bind looks up the required view by its id, casts it into the holder's
 * field, and hands back the object whose unbind sets that field to null.
 */
package ir.jalnonia.hiholiday.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ir.jalnonia.hiholiday.R;

public class AdapterAirportList$CityHeaderViewHolder$$ViewBinder<T extends AdapterAirportList.CityHeaderViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    CityHeaderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lrhcs_txt_header, "field 'txtCityHeader'");
    target.txtCityHeader = finder.castView(view, R.id.lrhcs_txt_header, "field 'txtCityHeader'");
    return unbinder;
  }

  protected CityHeaderUnbinder<T> createUnbinder(T target) {
    return new CityHeaderUnbinder<>(target);
  }

  protected static class CityHeaderUnbinder<T extends AdapterAirportList.CityHeaderViewHolder> implements Unbinder {
    private T target;

    protected CityHeaderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A second unbind finds target already null and throws, so each unbinder clears its holder
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.txtCityHeader = null;
      target = null;
    }
  }
}
