/*
 * Supplies drawer rows from a list of NavItem values, creating a row view and holder on first use
 * and reusing recycled rows after that. Lookups and binding report failures through
 * HiHoliday.trackException instead of throwing, so a bad position yields a null item or an
 * unfilled row. setItems swaps the backing list and triggers a redraw.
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
import ir.jalnonia.hiholiday.model.NavItem;
import ir.jalnonia.hiholiday.views.AwesomeTextView;
import ir.jalnonia.hiholiday.views.IranSansLightTextView;

import java.util.List;

/**
 * Drawer list where each NavItem entry is one row. Its key is shown in the icon view and its
 * value in the title.
 */
public class AdapterNavList extends BaseAdapter {

    private LayoutInflater inflater;
    private Activity activity;
    private List<NavItem> items;

    @Override
    public Object getItem(int position) {
        return getNavItem(position);
    }

    public AdapterNavList(Activity activity, List<NavItem> items) {
        try {
            this.activity = activity;
            this.items = items;

            inflater = LayoutInflater.from(this.activity);
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    @Override
    public int getCount() {
        // Stays 0 when items is null, because the size call fails and is tracked.
        int count = 0;
        try {
            count = items.size();
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
        return count;
    }

    public NavItem getNavItem(int position) {
        NavItem item = null;
        try {
            item = items.get(position);
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
        return item;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        NavItemViewHolder holder;
        try {
            // The holder is attached as the view tag when the row is first inflated, so a recycled
            // row is expected to carry a NavItemViewHolder.
            if (view == null) {
                view = inflater.inflate(R.layout.list_row_activity_main_naviagtion, parent, false);
                holder = new NavItemViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (NavItemViewHolder) view.getTag();
            }

            holder.icon.setText(items.get(position).getKey());
            holder.title.setText(items.get(position).getValue());

        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
        return view;
    }

    /**
     * The new list replaces the reference instead of being copied into the old one, and
     * notifyDataSetChanged makes the list ask for its rows again.
     */
    public void setItems(List<NavItem> items) {
        try {
            this.items = items;
            notifyDataSetChanged();
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    public class NavItemViewHolder {
        /**
         * ButterKnife.bind in the constructor fills both fields, so the row layout must contain
         * views with these ids.
         */
        @BindView(R.id.lramn_txt_icon)  AwesomeTextView icon;
        @BindView(R.id.lramn_txt_title) IranSansLightTextView title;

        public NavItemViewHolder(View v) {
            try {
                ButterKnife.bind(this, v);
            } catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }
    }
}
