/*
 * Wires the ten TextView fields of a JobInfoViewHolder to views looked up by id in a source, and
 * returns an Unbinder that later clears them. For each field, bind looks the view up with
 * findRequiredView and then assigns it through castView. The quoted field name is the text
 * reported if a lookup or a cast fails. The Unbinder keeps the target until unbind runs, and
 * unbind can succeed only once.
 */
package ir.jalnonia.hiholiday.holders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ir.jalnonia.hiholiday.R;

public class JobInfoViewHolder$$ViewBinder<T extends JobInfoViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and wraps the same target whose fields are written
    // below; the caller receives it only once all ten lookups succeed.
    HolderUnbinder<T> holderUnbinder = createUnbinder(target);
    View view;
    // This lookup is required: if source holds no view with this id, binding stops here and every
    // field after it stays unset.
    view = finder.findRequiredView(source, R.id.ljci_txt_name, "field 'name'");
    target.name = finder.castView(view, R.id.ljci_txt_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.ljci_txt_experience, "field 'experience'");
    target.experience = finder.castView(view, R.id.ljci_txt_experience, "field 'experience'");
    view = finder.findRequiredView(source, R.id.ljci_txt_expertise, "field 'expertise'");
    target.expertise = finder.castView(view, R.id.ljci_txt_expertise, "field 'expertise'");
    view = finder.findRequiredView(source, R.id.ljci_txt_city_name, "field 'cityName'");
    target.cityName = finder.castView(view, R.id.ljci_txt_city_name, "field 'cityName'");
    view = finder.findRequiredView(source, R.id.ljci_txt_address, "field 'address'");
    target.address = finder.castView(view, R.id.ljci_txt_address, "field 'address'");
    view = finder.findRequiredView(source, R.id.ljci_txt_phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.ljci_txt_phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.ljci_txt_email, "field 'email'");
    target.email = finder.castView(view, R.id.ljci_txt_email, "field 'email'");
    view = finder.findRequiredView(source, R.id.ljci_txt_desc, "field 'desc'");
    target.desc = finder.castView(view, R.id.ljci_txt_desc, "field 'desc'");
    view = finder.findRequiredView(source, R.id.ljci_txt_date, "field 'date'");
    target.date = finder.castView(view, R.id.ljci_txt_date, "field 'date'");
    view = finder.findRequiredView(source, R.id.ljci_txt_id, "field 'id'");
    target.id = finder.castView(view, R.id.ljci_txt_id, "field 'id'");
    return holderUnbinder;
  }

  /**
   * This is protected, so a subclass binder may supply its own HolderUnbinder; bind calls it
   * exactly once per binding.
   */
  protected HolderUnbinder<T> createUnbinder(T target) {
    return new HolderUnbinder<T>(target);
  }

  /**
   * Holds the target between bind and unbind; setting it to null marks the bindings as cleared.
   */
  protected static class HolderUnbinder<T extends JobInfoViewHolder> implements Unbinder {
    private T target;

    protected HolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A second unbind call finds target null and throws, so each Unbinder can be used once.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      target.name = null;
      target.experience = null;
      target.expertise = null;
      target.cityName = null;
      target.address = null;
      target.phone = null;
      target.email = null;
      target.desc = null;
      target.date = null;
      target.id = null;
      // Dropping the reference here means this Unbinder no longer keeps the holder reachable.
      this.target = null;
    }
  }
}
