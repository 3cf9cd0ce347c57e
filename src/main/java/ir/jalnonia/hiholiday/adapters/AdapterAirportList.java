/*
 * Feeds a sticky-header list of Region entries, one row per list element, and lets that list be
 * filtered. getView and getHeaderView read the same cities list by position and reuse recycled
 * views through holder tags, while getHeaderId decides which rows share a header. Each list access
 * is wrapped so that failures go to HiHoliday.trackException and a default (0, null or the
 * unfilled view) is returned instead of an exception. notifyDataSetChanged passes a callback on to
 * the supplied listener once the list holds data.
 */
package ir.jalnonia.hiholiday.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.jalnonia.hiholiday.HiHoliday;
import ir.jalnonia.hiholiday.R;
import ir.jalnonia.hiholiday.model.airport.Region;
import ir.jalnonia.hiholiday.views.IranSansTextView;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class AdapterAirportList extends BaseAdapter implements Filterable, StickyListHeadersAdapter {

    /**
     * Kept by reference, not copied, so changes the caller makes to this list show up on the next
     * refresh.
     */
    List<Region>        cities;
    Activity            activity;
    private LayoutInflater    inflater;

    private OnDataChangedListener listener;
    @Override
    public Object getItem(int position) {
        return getCity(position);
    }

    //region Contructors
    public AdapterAirportList(Activity activity, List<Region> cities, OnDataChangedListener listener) {
        try {
            this.activity   = activity;
            this.cities     = cities;
            this.listener   = listener;

            // getView and getHeaderView both inflate through this, so it must be set before the
            // list asks for any rows.
            inflater        = LayoutInflater.from(this.activity);
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    public interface OnDataChangedListener {
        void onDataChanged();
    }
    //endregion

    @Override
    public int getCount() {
        int count = 0;
        try {
            count = cities.size();
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
        return count;
    }

    /**
     * Returns null instead of throwing when cities is null or the position is outside 0..size-1,
     * because the lookup error is caught and tracked.
     */
    public Region getCity(int position) {
        Region city = null;
        try {
            city = cities.get(position);
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
        return city;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        CityViewHolder holder;
        try {
            // A new row is inflated and its holder stored as the view tag only when no recycled
            // view is offered, so a recycled row must already carry a CityViewHolder tag from this
            // adapter.
            if (view == null) {
                view = inflater.inflate(R.layout.list_row_city_search, parent, false);
                holder = new CityViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (CityViewHolder) view.getTag();
            }

            Region city = cities.get(position);

            // Type 41 regions show the parent name with their own name in parentheses, plus their
            // own code; for example, parent Tehran and name Mehrabad give Tehran (Mehrabad). Every
            // other type shows only the parent's name and code.
            if (city.getRegionTypeId() == 41) {
                holder.txtName.setText(city.getParentRegionName()
                        + " (" + city.getRegionName() + ")");
                holder.txtCode.setText(city.getCode());
            } else {
                holder.txtName.setText(city.getParentRegionName());
                holder.txtCode.setText(city.getParentRegionCode());
            }
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
        return view;
    }

    @Override
    public View getHeaderView(int i, View view, ViewGroup viewGroup) {
        View v = view;
        CityHeaderViewHolder holder;
        try {
            if (view == null) {
                v = inflater.inflate(R.layout.list_row_header_city_search, viewGroup, false);
                holder = new CityHeaderViewHolder(v);
                v.setTag(holder);
            } else {
                holder = (CityHeaderViewHolder) view.getTag();
            }

            Region city = cities.get(i);
            // Only type 41 rows get a header letter, the first character of the long name; all
            // other types get empty header text.
            String subHeader = "";
            if (city.getRegionTypeId() == 41)
                subHeader = Character.toString((city.getRegionNameLong()).subSequence(0, 1).charAt(0));

            holder.txtCityHeader.setText(subHeader);
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
        return v;
    }

    @Override
    public long getHeaderId(int i) {
        // Stays 0 if the lookup fails. For a region that is not type 7, the char is widened to its
        // code, so a long name starting with A gives 65 and all such rows share one header.
        long headerId = 0;
        try {
            // regions of type 7 share one header, the rest are grouped by their first letter
            headerId = cities.get(i).getRegionTypeId() == 7
                    ? 32L :
                    cities.get(i).getRegionNameLong().subSequence(0,1).charAt(0);
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
        return headerId;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        try {
            // super runs first so observers refresh before the listener; the listener is skipped
            // while the list is null or empty.
            if(cities != null && cities.size() > 0) {
                if(listener != null) {
                    listener.onDataChanged();
                }
            }
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    @Override
    public Filter getFilter() {
        return new AirportFilter(this);
    }

    public List<Region> getCities() {
        return cities;
    }

    //region ViewHolders

    /**
     * City View Holder Section
     */
    class CityViewHolder {

        @BindView(R.id.lrcs_txt_city_name)      IranSansTextView          txtName;
        @BindView(R.id.lrcs_txt_city_code)      IranSansTextView          txtCode;

        CityViewHolder(View v) {
            try {
                ButterKnife.bind(this, v);
            } catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }
    }

    class CityHeaderViewHolder {

        @BindView(R.id.lrhcs_txt_header)    IranSansTextView txtCityHeader;

        CityHeaderViewHolder(View v) {
            try {
                ButterKnife.bind(this, v);
            } catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }
    }
    //endregion

}
