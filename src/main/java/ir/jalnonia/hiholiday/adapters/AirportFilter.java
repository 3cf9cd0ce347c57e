/*
 * Filters the airport list of an AdapterAirportList and hands the result back to that adapter.
 * performFiltering reads all airports from HiHolidayDatabase, keeps those whose parent region
 * code, parent region name, region name or code contains the constraint, and sorts them with
 * ItemNameComparator. publishResults then sets that list as the adapter's cities and redraws it.
 */
package ir.jalnonia.hiholiday.adapters;

import android.widget.Filter;

import ir.jalnonia.hiholiday.HiHoliday;
import ir.jalnonia.hiholiday.database.HiHolidayDatabase;
import ir.jalnonia.hiholiday.model.airport.Region;
import ir.jalnonia.hiholiday.util.ItemNameComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class AirportFilter extends Filter {


    final AdapterAirportList adapter;
    AirportFilter(AdapterAirportList adapter) {
        super();
        this.adapter =adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint){
        FilterResults results = null;


        try {
            // Reloads from the database on every call, using the adapter's activity as the
            // context.
            List<Region> allAirports = new HiHolidayDatabase(adapter.activity).getAirports();

            results = new FilterResults();

            List<Region> temporaryList = new ArrayList<>();

            for (Region air : allAirports) {
                // The two codes are upper-cased before the contains check, while the two names are
                // matched as they are stored.
                if (air.getParentRegionCode().toUpperCase().contains(constraint)
                        || air.getParentRegionName().contains(constraint)
                        || air.getRegionName().contains(constraint)
                        || air.getCode().toUpperCase().contains(constraint)) {

                    temporaryList.add(air);
                }
            }

            // ItemNameComparator decides the order in which matches are shown.
            Collections.sort(temporaryList,new ItemNameComparator());

            results.count = temporaryList.size();
            results.values = temporaryList;

        } catch (Exception e) {
            HiHoliday.trackException(e);
        }

        return results;
    }


    @Override
    protected void publishResults(CharSequence constraint, FilterResults results){
        try {
            // If performFiltering failed before creating results, reading values throws here and
            // is tracked, and cities keeps its old list.
            adapter.cities = (List<Region>) results.values;
            adapter.notifyDataSetChanged();
        }catch (Exception e){
            HiHoliday.trackException(e);
        }
    }



}
