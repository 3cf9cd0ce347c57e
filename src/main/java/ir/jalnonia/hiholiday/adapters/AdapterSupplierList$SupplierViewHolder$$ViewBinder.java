/*
 * Binds the four text fields of an AdapterSupplierList.SupplierViewHolder (name, manager, city and
 * address) to views found by id in a supplier row, and returns an Unbinder that clears them. The
 * ids here must match the holder's BindView annotations; a missing view makes findRequiredView
 * fail, and the message names the field.
 */
package ir.jalnonia.hiholiday.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ir.jalnonia.hiholiday.R;

public class AdapterSupplierList$SupplierViewHolder$$ViewBinder<T extends AdapterSupplierList.SupplierViewHolder>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Created first, so it refers to the same target that the lookups below fill in.
        SupplierViewHolderUnbinder<T> unbinder = createUnbinder(target);

        View view;
        view = finder.findRequiredView(source, R.id.lrs_txt_name, "field 'txtName'");
        target.txtName = finder.castView(view, R.id.lrs_txt_name, "field 'txtName'");
        view = finder.findRequiredView(source, R.id.lrs_txt_manager_name, "field 'txtManager'");
        target.txtManager = finder.castView(view, R.id.lrs_txt_manager_name, "field 'txtManager'");
        view = finder.findRequiredView(source, R.id.lrs_txt_city_name, "field 'txtCity'");
        target.txtCity = finder.castView(view, R.id.lrs_txt_city_name, "field 'txtCity'");
        view = finder.findRequiredView(source, R.id.lrs_txt_address, "field 'txtAddress'");
        target.txtAddress = finder.castView(view, R.id.lrs_txt_address, "field 'txtAddress'");

        return unbinder;
    }

    protected SupplierViewHolderUnbinder<T> createUnbinder(T target) {
        return new SupplierViewHolderUnbinder<T>(target);
    }

    protected static class SupplierViewHolderUnbinder<T extends AdapterSupplierList.SupplierViewHolder>
            implements Unbinder {
        private T target;

        protected SupplierViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // target is nulled at the end of the first call, so a repeat call throws here.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            target.txtName = null;
            target.txtManager = null;
            target.txtCity = null;
            target.txtAddress = null;
            this.target = null;
        }

    }
}
