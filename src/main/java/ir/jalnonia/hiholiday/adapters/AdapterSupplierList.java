/*
 * Adapts a list of SupplierInfo objects to rows of the list_row_supplier layout that show name,
 * manager, city and address. getView inflates a row once and then reuses it through the holder
 * kept in its tag. addSuppliers and replaceSuppliers edit the caller's list in place and then call
 * notifyDataSetChanged so the attached list redraws. Failures go to HiHoliday.trackException, and
 * getCount then falls back to zero and getSupplier to null.
 */
package ir.jalnonia.hiholiday.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.jalnonia.hiholiday.HiHoliday;
import ir.jalnonia.hiholiday.R;
import ir.jalnonia.hiholiday.suppliers.SupplierInfo;
import ir.jalnonia.hiholiday.views.IranSansTextView;

import java.util.List;

public class AdapterSupplierList extends BaseAdapter {

    private Activity               activity;
    /**
     * This is the caller's list itself, not a copy, so edits made here and edits made outside are
     * seen by both sides.
     */
    private List<SupplierInfo> suppliers;
    private LayoutInflater inflater;

    public AdapterSupplierList(Activity activity, List<SupplierInfo> suppliers) {
        try {
            this.activity = activity;
            this.suppliers = suppliers;
            inflater = LayoutInflater.from(this.activity);

        } catch (Exception ex) {
            HiHoliday.trackException(ex);
        }
    }

    @Override
    public int getCount() {
        try {

            return suppliers.size();
        } catch (Exception ex) {
            HiHoliday.trackException(ex);
        }

        return 0;
    }

    @Override
    public Object getItem(int i) {

        // Goes through getSupplier, so a bad index gives null here.
        return getSupplier(i);
    }

    public SupplierInfo getSupplier(int i) {
        try {

            return suppliers.get(i);
        } catch (Exception ex) {
            HiHoliday.trackException(ex);
        }

        return null;
    }

    @Override
    public long getItemId(int i) {

        // Ids are plain positions and carry no link to a particular supplier across
        // replaceSuppliers.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        try {


            SupplierViewHolder holder;

            if (view != null) {
                // The tag that was set when this row was inflated below carries its holder, so the
                // views are not looked up again.
                holder = (SupplierViewHolder) view.getTag();
            } else {
                view = inflater.inflate(R.layout.list_row_supplier, viewGroup, false);
                holder = new SupplierViewHolder(view);
                view.setTag(holder);

            }

            // Each field is read from the list by position; an index out of range throws here, and
            // the row keeps the text it showed before.
            String name = suppliers.get(i).getName();
            String managerName = suppliers.get(i).getManagerName();
            String cityName = suppliers.get(i).getCityName();
            String address = suppliers.get(i).getAddress();


            holder.txtName.setText(name);
            holder.txtManager.setText(managerName);
            holder.txtCity.setText(cityName);
            holder.txtAddress.setText(address);


        } catch (Exception ex) {
            HiHoliday.trackException(ex);
        }

        return view;
    }

    /*
    View holder pattern
     */
    public class SupplierViewHolder {

        @BindView(R.id.lrs_txt_name)
        IranSansTextView txtName;
        @BindView(R.id.lrs_txt_manager_name)
        IranSansTextView txtManager;
        @BindView(R.id.lrs_txt_city_name)
        IranSansTextView txtCity;
        @BindView(R.id.lrs_txt_address)
        IranSansTextView txtAddress;


        public SupplierViewHolder(View view) {
            try {
                ButterKnife.bind(this, view);

            } catch (Exception ex) {
                HiHoliday.trackException(ex);
            }

        }

    }

    public void addSuppliers(List<SupplierInfo> newSuppliers) {
        try {

            suppliers.addAll(newSuppliers);
            notifyDataSetChanged();
        } catch (Exception ex) {
            HiHoliday.trackException(ex);
        }
    }

    public void replaceSuppliers(List<SupplierInfo> newSuppliers) {
        try {

            // Removing the list from itself clears it, and the same list object then receives the
            // new items, so earlier getSupplier results are no longer in it.
            suppliers.removeAll(suppliers);
            suppliers.addAll(newSuppliers);
            notifyDataSetChanged();
        } catch (Exception ex) {
            HiHoliday.trackException(ex);
        }

    }
}
