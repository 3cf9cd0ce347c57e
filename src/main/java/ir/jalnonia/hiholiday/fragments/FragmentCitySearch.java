/*
 * Shows the user's recently searched airports in a sticky-header list, filters them on typed text
 * and reports a tapped entry to the hosting activity. onAttach takes the activity as
 * CitySearchListener and onCreateView inflates and binds the views. onViewCreated then loads the
 * recent list from HiHolidayDatabase, sorts it and gives it to AdapterAirportList, with this
 * fragment as the adapter's data-change listener. filterAirports does nothing until onViewCreated
 * has built the adapter. Most callbacks catch exceptions and pass them to HiHoliday.trackException
 * instead of crashing.
 */
package ir.jalnonia.hiholiday.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import ir.jalnonia.hiholiday.HiHoliday;
import ir.jalnonia.hiholiday.R;
import ir.jalnonia.hiholiday.adapters.AdapterAirportList;
import ir.jalnonia.hiholiday.database.HiHolidayDatabase;
import ir.jalnonia.hiholiday.model.airport.Region;
import ir.jalnonia.hiholiday.util.ItemNameComparator;

import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class FragmentCitySearch extends Fragment implements AdapterAirportList.OnDataChangedListener {
    public static final String logTag = FragmentCitySearch.class.getSimpleName();
    @BindView(R.id.fcs_listView)
    StickyListHeadersListView mListView;
    @BindView(R.id.fcs_lay_load)
    RelativeLayout mLayLoad;
    private Call<ResponseBody> searchCall;
    private CitySearchListener listener;
    private AdapterAirportList adapter;
    private Activity activity;
    private Context context;
    /**
     * Comes from the "IsFromOrNot" argument and defaults to true. It decides whether a tapped city
     * is reported to the listener with type 0 or 1.
     */
    private boolean isFromFlag;
    private HiHolidayDatabase airportCache;
    @BindString(R.string.toast_no_internet)
    String mNoInternet;
    @BindString(R.string.toast_no_data)
    String mNoData;
    @BindString(R.string.toast_not_respond_server)
    String mNotRespondServer;
    @BindString(R.string.toast_not_responding)
    String mNotResponding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            activity = getActivity();
        } catch (Exception crash) {
            HiHoliday.trackException(crash);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_city_search, container, false);
            ButterKnife.bind(this, view);
            context = getContext();
        } catch (Exception crash) {
            HiHoliday.trackException(crash);
        }
        // If inflating or binding throws, the exception is tracked and null is returned. The
        // fragment then has no view, and onViewCreated is not called.
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            Bundle bundle = getArguments();
            // Without arguments, getArguments gives null and this line throws. The exception is
            // caught below, so no adapter is set and filterAirports stays a no-op.
            isFromFlag = bundle.getBoolean("IsFromOrNot", true);
            airportCache = new HiHolidayDatabase(context);
            List<Region> regionList = airportCache.getRecentSearchedAirports();
            // Both a null result and an empty list show the loading layout, which stays visible
            // until the adapter calls onDataChanged. A null result is replaced by an empty list,
            // so the adapter always receives a list.
            if (regionList == null) {
                mLayLoad.setVisibility(View.VISIBLE);
                regionList = new ArrayList<>();
                adapter = new AdapterAirportList(activity, regionList, this);
                mListView.setAdapter(adapter);
                mListView.setOnItemClickListener(new ItemClickListener());
            } else {
                if (regionList.size() == 0)
                    mLayLoad.setVisibility(View.VISIBLE);
                // The list is sorted with ItemNameComparator before reaching the adapter, so
                // entries appear in that order rather than in stored order.
                Collections.sort(regionList, new ItemNameComparator());
                adapter = new AdapterAirportList(activity, regionList, this);
                mListView.setAdapter(adapter);
                mListView.setOnItemClickListener(new ItemClickListener());
            }

        } catch (Exception crash) {
            HiHoliday.trackException(crash);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        HiHoliday.trackScreen(logTag);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context that is not an Activity leaves listener null. An activity that does not
        // implement CitySearchListener makes the cast throw; that exception is tracked and
        // listener also stays null.
        if (context instanceof Activity)
            try {
                listener = (CitySearchListener) context;
            } catch (Exception crash) {
                HiHoliday.trackException(crash);
            }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped here, not with the view: a view rebuilt from the back stack still needs it.
        listener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            if (searchCall != null)
                searchCall.cancel();
        } catch (Exception crash) {
            HiHoliday.trackException(crash);
        }
    }

    @Override
    public void onDataChanged() {
        try {
            // Called by AdapterAirportList through OnDataChangedListener; it hides the loading
            // layout once the adapter reports data.
            mLayLoad.setVisibility(View.GONE);
        } catch (Exception crash) {
            HiHoliday.trackException(crash);
        }
    }

    public void filterAirports(CharSequence charSequence) {
        try {
            // The text is trimmed and upper-cased, so " teh " filters as "TEH". A null sequence
            // throws, and the exception is tracked.
            String constraint = charSequence.toString().trim();
            if (adapter != null)
                adapter.getFilter().filter(constraint.toUpperCase());
        } catch (Exception crash) {
            HiHoliday.trackException(crash);
        }
    }

    public interface CitySearchListener {
        void onCitySelected(int type, String cityName, String airportCode);
    }

    private class ItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
                // Reads the entry at the tapped position from the adapter's getCities list.
                Region selectedAirport = adapter.getCities().get(position);
                String selectedCityName;
                String selectedCityCode;
                // Regions of type 41 carry their own name and code, others use their parent region's
                if (selectedAirport.getRegionTypeId() == 41) {
                    selectedCityName = selectedAirport.getRegionName();
                    selectedCityCode = selectedAirport.getCode();
                } else {
                    selectedCityName = selectedAirport.getParentRegionName();
                    selectedCityCode = selectedAirport.getParentRegionCode();
                }
                // With a null listener this call throws. The exception is caught below, so the
                // database insert that follows is skipped as well.
                if (isFromFlag)
                    listener.onCitySelected(0, selectedCityName, selectedCityCode);
                else
                    listener.onCitySelected(1, selectedCityName, selectedCityCode);
                // The lookup uses the same code the listener received (the region's own code for
                // type 41, its parent's code otherwise) together with the type id. The region is
                // inserted only when that lookup returns null.
                if (airportCache.getAirportSearched(selectedAirport.getRegionTypeId() == 41 ? selectedAirport.getCode() : selectedAirport.getParentRegionCode(), selectedAirport.getRegionTypeId()) == null)
                    airportCache.insertAirportSearched(selectedAirport);
            } catch (Exception crash) {
                HiHoliday.trackException(crash);
            }
        }
    }
}
