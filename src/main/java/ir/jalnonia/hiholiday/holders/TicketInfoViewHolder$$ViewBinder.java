/*
 * Binds sixteen TextViews and two ImageViews of a TicketInfoViewHolder to views in a source by id,
 * and returns an Unbinder that nulls all eighteen again. Fields are assigned in declaration order.
 * Each goes through a required lookup followed by a cast to the field's type, and the quoted field
 * name labels any failure. No resources are read, so bind needs nothing from the source beyond its
 * views. The Unbinder allows exactly one unbind.
 */
package ir.jalnonia.hiholiday.holders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ir.jalnonia.hiholiday.R;

public class TicketInfoViewHolder$$ViewBinder<T extends TicketInfoViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created up front around the same target; the caller receives it only if all eighteen lookups
    // complete.
    HolderUnbinder<T> holderUnbinder = createUnbinder(target);
    View view;
    // A missing view stops binding at that line, leaving every later field unassigned.
    view = finder.findRequiredView(source, R.id.lti_txt_depart_city_name, "field 'departCity'");
    target.departCity = finder.castView(view, R.id.lti_txt_depart_city_name, "field 'departCity'");
    view = finder.findRequiredView(source, R.id.lti_txt_arrival_city_name, "field 'arrivalCity'");
    target.arrivalCity = finder.castView(view, R.id.lti_txt_arrival_city_name, "field 'arrivalCity'");
    // The field is airlineName while the id is lti_txt_airplane_name; the quoted text uses the
    // field name, so failure messages name airlineName.
    view = finder.findRequiredView(source, R.id.lti_txt_airplane_name, "field 'airlineName'");
    target.airlineName = finder.castView(view, R.id.lti_txt_airplane_name, "field 'airlineName'");
    view = finder.findRequiredView(source, R.id.lti_txt_date, "field 'date'");
    target.date = finder.castView(view, R.id.lti_txt_date, "field 'date'");
    view = finder.findRequiredView(source, R.id.lti_txt_capacity, "field 'capacity'");
    target.capacity = finder.castView(view, R.id.lti_txt_capacity, "field 'capacity'");
    view = finder.findRequiredView(source, R.id.lti_txt_flight_type, "field 'flightType'");
    target.flightType = finder.castView(view, R.id.lti_txt_flight_type, "field 'flightType'");
    view = finder.findRequiredView(source, R.id.lti_txt_flight_number, "field 'flightNumber'");
    target.flightNumber = finder.castView(view, R.id.lti_txt_flight_number, "field 'flightNumber'");
    view = finder.findRequiredView(source, R.id.lti_txt_city_name, "field 'cityName'");
    target.cityName = finder.castView(view, R.id.lti_txt_city_name, "field 'cityName'");
    view = finder.findRequiredView(source, R.id.lti_txt_address, "field 'address'");
    target.address = finder.castView(view, R.id.lti_txt_address, "field 'address'");
    // phone is bound to the lti_txt_phone1 id, so the layout needs a view with that exact id even
    // though the field name has no number.
    view = finder.findRequiredView(source, R.id.lti_txt_phone1, "field 'phone'");
    target.phone = finder.castView(view, R.id.lti_txt_phone1, "field 'phone'");
    view = finder.findRequiredView(source, R.id.lti_txt_fax, "field 'fax'");
    target.fax = finder.castView(view, R.id.lti_txt_fax, "field 'fax'");
    view = finder.findRequiredView(source, R.id.lti_txt_manager_mobile, "field 'managerMobile'");
    target.managerMobile = finder.castView(view, R.id.lti_txt_manager_mobile, "field 'managerMobile'");
    view = finder.findRequiredView(source, R.id.lti_txt_agent_mobile, "field 'agentMobile'");
    target.agentMobile = finder.castView(view, R.id.lti_txt_agent_mobile, "field 'agentMobile'");
    view = finder.findRequiredView(source, R.id.lti_txt_desc, "field 'desc'");
    target.desc = finder.castView(view, R.id.lti_txt_desc, "field 'desc'");
    view = finder.findRequiredView(source, R.id.lti_txt_agency_name, "field 'agencyName'");
    target.agencyName = finder.castView(view, R.id.lti_txt_agency_name, "field 'agencyName'");
    view = finder.findRequiredView(source, R.id.lti_txt_price, "field 'price'");
    target.price = finder.castView(view, R.id.lti_txt_price, "field 'price'");
    // homeImg comes from the lti_img_url id; this view and callImg must be ImageViews, or the cast
    // fails.
    view = finder.findRequiredView(source, R.id.lti_img_url, "field 'homeImg'");
    target.homeImg = finder.castView(view, R.id.lti_img_url, "field 'homeImg'");
    view = finder.findRequiredView(source, R.id.lti_img_call, "field 'callImg'");
    target.callImg = finder.castView(view, R.id.lti_img_call, "field 'callImg'");
    return holderUnbinder;
  }

  protected HolderUnbinder<T> createUnbinder(T target) {
    return new HolderUnbinder<T>(target);
  }

  /**
   * Holds the target from bind until unbind, and is emptied by unbind.
   */
  protected static class HolderUnbinder<T extends TicketInfoViewHolder> implements Unbinder {
    private T target;

    protected HolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A repeated unbind throws here, because target was set to null the first time.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      target.departCity = null;
      target.arrivalCity = null;
      target.airlineName = null;
      target.date = null;
      target.capacity = null;
      target.flightType = null;
      target.flightNumber = null;
      target.cityName = null;
      target.address = null;
      target.phone = null;
      target.fax = null;
      target.managerMobile = null;
      target.agentMobile = null;
      target.desc = null;
      target.agencyName = null;
      target.price = null;
      target.homeImg = null;
      target.callImg = null;
      // Nulled last, so every field write above still has a target to write to.
      this.target = null;
    }
  }
}
