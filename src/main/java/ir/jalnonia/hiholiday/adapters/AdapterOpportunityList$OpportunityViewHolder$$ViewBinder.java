/*
 * Fills the six text fields of a job-opportunity row holder (id, date, name, city, expertise and
 * experience) from the row's view tree. Each view is fetched as required by its id and cast to the
 * field's type, and the returned unbinder sets all six to null. The city field uses an id with a
 * different prefix from the other five, matching the holder's annotation.
 */
package ir.jalnonia.hiholiday.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ir.jalnonia.hiholiday.R;

public class AdapterOpportunityList$OpportunityViewHolder$$ViewBinder<T extends AdapterOpportunityList.OpportunityViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so it already refers to the holder while the
    // fields are being assigned.
    OpportunityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lrjo_txt_job_id, "field 'txtJobId'");
    target.txtJobId = finder.castView(view, R.id.lrjo_txt_job_id, "field 'txtJobId'");
    view = finder.findRequiredView(source, R.id.lrjo_txt_date, "field 'txtDate'");
    target.txtDate = finder.castView(view, R.id.lrjo_txt_date, "field 'txtDate'");
    view = finder.findRequiredView(source, R.id.lrjo_txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.lrjo_txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.ljolr_txt_city_name, "field 'txtCity'");
    target.txtCity = finder.castView(view, R.id.ljolr_txt_city_name, "field 'txtCity'");
    view = finder.findRequiredView(source, R.id.lrjo_txt_expertise, "field 'txtExpertise'");
    target.txtExpertise = finder.castView(view, R.id.lrjo_txt_expertise, "field 'txtExpertise'");
    view = finder.findRequiredView(source, R.id.lrjo_txt_experience, "field 'txtExperience'");
    target.txtExperience = finder.castView(view, R.id.lrjo_txt_experience, "field 'txtExperience'");
    return unbinder;
  }

  protected OpportunityUnbinder<T> createUnbinder(T target) {
    return new OpportunityUnbinder<>(target);
  }

  protected static class OpportunityUnbinder<T extends AdapterOpportunityList.OpportunityViewHolder> implements Unbinder {
    private T target;

    protected OpportunityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // The check and the final reset both use this.target, so the first unbind clears every field
      // and any later call throws.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      target.txtJobId = null;
      target.txtDate = null;
      target.txtName = null;
      target.txtCity = null;
      target.txtExpertise = null;
      target.txtExperience = null;
      this.target = null;
    }
  }
}
