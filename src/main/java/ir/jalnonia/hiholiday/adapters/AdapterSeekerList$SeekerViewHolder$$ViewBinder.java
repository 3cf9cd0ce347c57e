/*
 * Binds the six text fields of an AdapterSeekerList.SeekerViewHolder to views found by id in a
 * seeker row, and returns an Unbinder that clears them again. bind looks up each required view
 * through the Finder, casts it into the matching field, and returns the unbinder it created first.
 * That unbinder may be released only once.
 */
package ir.jalnonia.hiholiday.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ir.jalnonia.hiholiday.R;

public class AdapterSeekerList$SeekerViewHolder$$ViewBinder<T extends AdapterSeekerList.SeekerViewHolder>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is made before any lookup and holds the same target whose fields are filled
        // below.
        SeekerViewHolderUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // findRequiredView gets a description of the field so that a missing id can be reported by
        // name; castView then converts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.lrjs_txt_job_id, "field 'txtJobId'");
        target.txtJobId = finder.castView(view, R.id.lrjs_txt_job_id, "field 'txtJobId'");
        view = finder.findRequiredView(source, R.id.lrjs_txt_date, "field 'txtDate'");
        target.txtDate = finder.castView(view, R.id.lrjs_txt_date, "field 'txtDate'");
        view = finder.findRequiredView(source, R.id.lrjs_txt_name, "field 'txtName'");
        target.txtName = finder.castView(view, R.id.lrjs_txt_name, "field 'txtName'");
        view = finder.findRequiredView(source, R.id.lrjs_txt_city_name, "field 'txtCity'");
        target.txtCity = finder.castView(view, R.id.lrjs_txt_city_name, "field 'txtCity'");
        view = finder.findRequiredView(source, R.id.lrjs_txt_expertise, "field 'txtExpertise'");
        target.txtExpertise = finder.castView(view, R.id.lrjs_txt_expertise, "field 'txtExpertise'");
        view = finder.findRequiredView(source, R.id.lrjs_txt_experience, "field 'txtExperience'");
        target.txtExperience = finder.castView(view, R.id.lrjs_txt_experience, "field 'txtExperience'");

        return unbinder;
    }

    protected SeekerViewHolderUnbinder<T> createUnbinder(T target) {
        return new SeekerViewHolderUnbinder<T>(target);
    }

    protected static class SeekerViewHolderUnbinder<T extends AdapterSeekerList.SeekerViewHolder>
            implements Unbinder {
        private T target;

        protected SeekerViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // target is set to null at the end of the first call, so a second unbind lands here
            // and throws.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            target.txtJobId = null;
            target.txtDate = null;
            target.txtName = null;
            target.txtCity = null;
            target.txtExpertise = null;
            target.txtExperience = null;
            // Dropping the reference marks this unbinder as used and releases its hold on the
            // holder.
            this.target = null;
        }

    }
}
