/*
 * Connects a SupplierInfoViewHolder to its layout. Twelve TextViews and one ImageView are found by
 * id in the source and cast to their field types. After that, the logo width and height are read
 * as pixel sizes from dimension resources. Every lookup is required, so a layout that lacks any of
 * these ids stops binding at that view. The returned Unbinder nulls the thirteen view fields when
 * unbind is called, and only once.
 */
package ir.jalnonia.hiholiday.holders;

import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ir.jalnonia.hiholiday.R;

public class SupplierInfoViewHolder$$ViewBinder<T extends SupplierInfoViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Made first around the same target, but the caller reaches it only if every lookup and
    // resource read below succeeds.
    HolderUnbinder<T> holderUnbinder = createUnbinder(target);
    View view;
    // The quoted text names the field, so a missing agency-name view is reported as agencyName.
    view = finder.findRequiredView(source, R.id.lsci_txt_agency_name, "field 'agencyName'");
    target.agencyName = finder.castView(view, R.id.lsci_txt_agency_name, "field 'agencyName'");
    view = finder.findRequiredView(source, R.id.lsci_txt_manager_name, "field 'managerName'");
    target.managerName = finder.castView(view, R.id.lsci_txt_manager_name, "field 'managerName'");
    view = finder.findRequiredView(source, R.id.lsci_txt_agent_name, "field 'agentName'");
    target.agentName = finder.castView(view, R.id.lsci_txt_agent_name, "field 'agentName'");
    view = finder.findRequiredView(source, R.id.lsci_txt_city_name, "field 'cityName'");
    target.cityName = finder.castView(view, R.id.lsci_txt_city_name, "field 'cityName'");
    view = finder.findRequiredView(source, R.id.lsci_txt_address, "field 'address'");
    target.address = finder.castView(view, R.id.lsci_txt_address, "field 'address'");
    view = finder.findRequiredView(source, R.id.lsci_txt_website, "field 'website'");
    target.website = finder.castView(view, R.id.lsci_txt_website, "field 'website'");
    view = finder.findRequiredView(source, R.id.lsci_txt_phone1, "field 'phone1'");
    target.phone1 = finder.castView(view, R.id.lsci_txt_phone1, "field 'phone1'");
    view = finder.findRequiredView(source, R.id.lsci_txt_phone2, "field 'phone2'");
    target.phone2 = finder.castView(view, R.id.lsci_txt_phone2, "field 'phone2'");
    view = finder.findRequiredView(source, R.id.lsci_txt_fax, "field 'fax'");
    target.fax = finder.castView(view, R.id.lsci_txt_fax, "field 'fax'");
    view = finder.findRequiredView(source, R.id.lsci_txt_email, "field 'email'");
    target.email = finder.castView(view, R.id.lsci_txt_email, "field 'email'");
    view = finder.findRequiredView(source, R.id.lsci_txt_manager_mobile, "field 'managerMobile'");
    target.managerMobile = finder.castView(view, R.id.lsci_txt_manager_mobile, "field 'managerMobile'");
    view = finder.findRequiredView(source, R.id.lsci_txt_agent_mobile, "field 'agentMobile'");
    target.agentMobile = finder.castView(view, R.id.lsci_txt_agent_mobile, "field 'agentMobile'");
    // The logo is the only ImageView here; castView fails if the view with this id is of another
    // type.
    view = finder.findRequiredView(source, R.id.lsci_img_logo, "field 'logo'");
    target.logo = finder.castView(view, R.id.lsci_img_logo, "field 'logo'");
    // Resources come from the context of the source, so the dimensions resolve for the
    // configuration that context carries.
    Resources res = finder.getContext(source).getResources();
    // getDimensionPixelSize turns the dimension into whole pixels; these ints later size both the
    // logo request URL and Glide's override in the holder.
    target.logoWidth = res.getDimensionPixelSize(R.dimen.lsci_img_logo_width);
    target.logoHeight = res.getDimensionPixelSize(R.dimen.lsci_img_logo_height);
    return holderUnbinder;
  }

  protected HolderUnbinder<T> createUnbinder(T target) {
    return new HolderUnbinder<T>(target);
  }

  protected static class HolderUnbinder<T extends SupplierInfoViewHolder> implements Unbinder {
    private T target;

    protected HolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // Throws on a second call, because the first call sets target to null.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      target.agencyName = null;
      target.managerName = null;
      target.agentName = null;
      target.cityName = null;
      target.address = null;
      target.website = null;
      target.phone1 = null;
      target.phone2 = null;
      target.fax = null;
      target.email = null;
      target.managerMobile = null;
      target.agentMobile = null;
      // logoWidth and logoHeight are ints and are left as they are; only the view references are
      // cleared.
      target.logo = null;
      this.target = null;
    }
  }
}
