/*
 * Shows a round-trip flight search as two pager pages: page 1 holds outbound flights and page 0
 * holds return flights, and each page is filled by its own one-way search. onViewCreated reads the
 * route, the dates and the passenger count from the arguments, builds the pager and the tabs, and
 * starts both searches. Each search callback either fills its page's list or shows a message strip
 * with a retry layout. Tapping a ticket starts a supplier lookup, and a successful lookup opens
 * the flight detail screen unless a close button or a newer tap has cancelled it. The page views
 * live in fields that the pager adapter assigns when it inflates each page, so the callbacks and
 * message helpers depend on those pages existing.
 */
package ir.jalnonia.hiholiday.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import okhttp3.ResponseBody;
import ir.jalnonia.hiholiday.ActivityFlightDetail;
import ir.jalnonia.hiholiday.HiHoliday;
import ir.jalnonia.hiholiday.R;
import ir.jalnonia.hiholiday.adapters.AdapterTicket;
import ir.jalnonia.hiholiday.api.FlightApi;
import ir.jalnonia.hiholiday.api.SupplierApi;
import ir.jalnonia.hiholiday.model.flight.Flight;
import ir.jalnonia.hiholiday.suppliers.SupplierResponse;
import ir.jalnonia.hiholiday.util.FlightListResponseHandler;
import ir.jalnonia.hiholiday.util.NetworkUtils;
import ir.jalnonia.hiholiday.util.SupplierDetailResponseHandler;
import ir.jalnonia.hiholiday.views.DividerDecoration;
import ir.jalnonia.hiholiday.views.IranSansButton;
import ir.jalnonia.hiholiday.views.IranSansTextView;
import ir.jalnonia.hiholiday.views.NoViewPager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentTicketRoundTrip extends android.support.v4.app.Fragment implements AdapterTicket.OnTicketSelectedListener {
	@BindDrawable(R.drawable.bg_toast_info)
	Drawable mInfoDrw;
	@BindDrawable(R.drawable.bg_toast_alert)
	Drawable mAlertDrw;

	@BindString(R.string.toast_no_internet)
	String mNoInternet;
	@BindString(R.string.toast_no_data)
	String mNoData;
	@BindString(R.string.toast_not_respond_server)
	String mNotRespondServer;
	@BindString(R.string.toast_not_responding)
	String mNotResponding;

	@BindView(R.id.ftrt_layout_tab)
	TabLayout mTabLayout;
	@BindView(R.id.ftrt_viewPager)
	NoViewPager mViewPager;

	/**
	 * Reported as the screen name from onResume().
	 */
	private final static String TAG = FragmentTicketRoundTrip.class.getSimpleName();

	/**
	 * These are the page numbers sent with each search, and nothing in this class changes them
	 * from 1.
	 */
	private int goPage = 1;
	private int returnPage = 1;

	/**
	 * These are read from the arguments in onViewCreated. The return search swaps the two codes
	 * and uses arrivalDate.
	 */
	private String departureCode;
	private String arrivalCode;
	private String departureDate;
	private String arrivalDate;
	/**
	 * This is 0 when the arguments carry no passenger count.
	 */
	private int passengerCount;

	/**
	 * Each adapter is set by the first successful search in its direction. Once it is set and
	 * attached to its list, later results are ignored.
	 */
	private AdapterTicket goAdapter;
	private AdapterTicket returnAdapter;
	private ProgressDialog progressDialog;
	/**
	 * Only one search is held at a time. Each new search replaces the previous reference, so
	 * cancel() reaches only the latest one.
	 */
	private Call<ResponseBody> searchCall;
	/**
	 * The latest supplier lookup, cancelled by a new selection and by the close buttons.
	 */
	private Call<ResponseBody> detailCall;

	/**
	 * This is the most recently tapped flight, which is sent to the detail screen together with
	 * the supplier from whichever lookup completes.
	 */
	private Flight selectedFlight;

	/**
	 * This is taken in onCreateView and used for the connectivity check in onTicketSelected.
	 */
	private Context context;
	/**
	 * This is captured in onCreate. It serves as the inflation context for the pages, the layout
	 * context for the lists, and the source of the detail Intent.
	 */
	private Activity activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			this.activity = getActivity();
		} catch (Exception e) {
			HiHoliday.trackException(e);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = null;
		try {
			view = inflater.inflate(R.layout.fragment_ticket_round_trip, container, false);
			// Binding fills the tab bar, the pager, the drawables and the strings. If inflation
			// throws, the exception is tracked and null is returned.
			ButterKnife.bind(this, view);
			context = getContext();
		} catch (Exception e) {
			HiHoliday.trackException(e);
		}
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		try {
			Bundle bundle = getArguments();
			// getArguments must not be null. A missing bundle throws here, the exception is
			// tracked, and the pager stays unset and no search starts.
			departureCode = bundle.getString("DCC", null);
			arrivalCode = bundle.getString("ACC", null);
			departureDate = bundle.getString("DD", null);
			arrivalDate = bundle.getString("AD", null);
			passengerCount = bundle.getInt("PC", 0);
			try {
				mViewPager.setAdapter(new TicketPagerAdapter(activity));
				// Item 1 is the outbound page, so the screen opens on outbound flights.
				mViewPager.setCurrentItem(1);
				mTabLayout.setupWithViewPager(mViewPager);
				// Tab 0 gets the return header and tab 1 gets the outbound header, matching the
				// adapter's page order. The outbound header is then marked selected to match the
				// opening page.
				mTabLayout.getTabAt(0).setCustomView(R.layout.layout_tab_round_trip_return_header);
				mTabLayout.getTabAt(1).setCustomView(R.layout.layout_tab_round_trip_go_header);
				mTabLayout.getTabAt(1).getCustomView().setSelected(true);
			} catch (Exception e) {
				HiHoliday.trackException(e);
			}
			// This sits outside the inner try, so the listener is still registered when tab setup
			// fails.
			mTabLayout.setOnTabSelectedListener(new TabSelectedListener());
			// Both legs are requested at once, with the return leg swapping origin and
			// destination. The second assignment replaces the first, so afterwards searchCall
			// refers to the return search.
			searchCall = FlightApi.searchOneWayFlights(departureCode, arrivalCode, departureDate, passengerCount, 1000, goPage, new GoSearchCallback());
			searchCall = FlightApi.searchOneWayFlights(arrivalCode, departureCode, arrivalDate, passengerCount, 1000, returnPage, new ReturnSearchCallback());
		} catch (Exception e) {
			HiHoliday.trackException(e);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		HiHoliday.trackScreen(TAG);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		try {
			// Only the call that searchCall holds last is cancelled here, together with any
			// pending supplier lookup.
			if (searchCall != null) {
				searchCall.cancel();
			}
			if (detailCall != null) {
				detailCall.cancel();
			}
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
		} catch (Exception e) {
			HiHoliday.trackException(e);
		}
	}

	@Override
	public void onTicketSelected(Flight flight) {
		try {
			// Both message strips are hidden first. The pager must already have assigned them;
			// otherwise the exception is tracked and nothing else happens.
			goInfoText.setVisibility(View.INVISIBLE);
			returnInfoText.setVisibility(View.INVISIBLE);
			if (NetworkUtils.isConnected(context)) {
				selectedFlight = flight;
				// An earlier lookup still on its way is cancelled, so only this one opens the
				// detail screen.
				if (detailCall != null) {
					detailCall.cancel();
				}
				// Supplier details are loaded before the detail screen is opened
				detailCall = SupplierApi.getSupplierDetail(flight.getSupplier().getSupplierId(), new DetailCallback());
				// Tab 0 is the return pane. The card shown here is hidden again by DetailCallback
				// or by the close handlers.
				if (mTabLayout.getSelectedTabPosition() == 0) {
					returnCardDetail.setVisibility(View.VISIBLE);
				} else {
					goCardDetail.setVisibility(View.VISIBLE);
				}
			} else {
				// Without a connection, no lookup starts and the pane currently on screen shows
				// the no-internet message.
				if (mTabLayout.getSelectedTabPosition() == 0) {
					showReturnMessage(mNoInternet, mInfoDrw);
				} else {
					showGoMessage(mNoInternet, mInfoDrw);
				}
			}
		} catch (Exception e) {
			HiHoliday.trackException(e);
		}
	}

	/**
	 * Clears the failure state, shows the loading card, and repeats the return search with the
	 * stored parameters. searchCall then points at this request. Any page view that has not been
	 * inflated yet makes this method throw.
	 */
	public void reloadReturnFlights() {
		if (NetworkUtils.isConnected(activity)) {
			returnFailedLayout.setVisibility(View.GONE);
			returnInfoText.setVisibility(View.GONE);
			returnCard.setVisibility(View.VISIBLE);
			searchCall = FlightApi.searchOneWayFlights(arrivalCode, departureCode, arrivalDate, passengerCount, 1000, returnPage, new ReturnSearchCallback());
		} else {
			showReturnMessage(mNoInternet, mInfoDrw);
		}
	}

	/**
	 * Works like reloadReturnFlights for the outbound page, and also replaces searchCall with the
	 * new request.
	 */
	public void reloadGoFlights() {
		if (NetworkUtils.isConnected(activity)) {
			goFailedLayout.setVisibility(View.GONE);
			goInfoText.setVisibility(View.GONE);
			goCard.setVisibility(View.VISIBLE);
			searchCall = FlightApi.searchOneWayFlights(departureCode, arrivalCode, departureDate, passengerCount, 1000, goPage, new GoSearchCallback());
		} else {
			showGoMessage(mNoInternet, mInfoDrw);
		}
	}

	/**
	 * Places the message on the outbound page's strip with the given background. Errors, such as
	 * the strip not being assigned yet, are tracked rather than thrown.
	 */
	private void showGoMessage(String message, Drawable drawable) {
		try {
			goInfoText.setText(message);
			goInfoText.setBackgroundDrawable(drawable);
			goInfoText.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			HiHoliday.trackException(e);
		}
	}

	/**
	 * Works like showGoMessage for the return page's strip.
	 */
	private void showReturnMessage(String message, Drawable drawable) {
		try {
			returnInfoText.setText(message);
			returnInfoText.setBackgroundDrawable(drawable);
			returnInfoText.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			HiHoliday.trackException(e);
		}
	}

	/**
	 * Moves the pager to the other of its two pages. Any other position, such as -1 when no tab is
	 * selected, leaves the pager unchanged.
	 */
	public void switchTab() {
		try {
			switch (mTabLayout.getSelectedTabPosition()) {
				case 0:
					mViewPager.setCurrentItem(1);
					break;
				case 1:
					mViewPager.setCurrentItem(0);
					break;
			}
		} catch (Exception e) {
			HiHoliday.trackException(e);
		}
	}

	private void openFlightDetail(SupplierResponse supplierResponse) {
		try {
			// The hide*Progress methods cancel detailCall, so a lookup the user dismissed does not
			// open the detail screen when it completes.
			if (detailCall == null || !detailCall.isCanceled()) {
				Intent flightIntent = new Intent(activity, ActivityFlightDetail.class);
				flightIntent.putExtra("FlightObject", selectedFlight);
				// The supplier comes from the response that just arrived, while the flight is the
				// latest tap stored before the lookup started.
				flightIntent.putExtra("SupplierObject", supplierResponse.getSupplier());
				startActivity(flightIntent);
				// The new screen slides in from the bottom, and the exit animation id 0 means the
				// old screen gets no exit animation.
				activity.overridePendingTransition(R.anim.slide_in_bottom, 0);
			}
		} catch (Exception e) {
			HiHoliday.trackException(e);
		}
	}

	/**
	 * Cancels the supplier lookup, if one is on its way.
	 */
	public void hideGoProgress() {
		try {
			goCardDetail.setVisibility(View.INVISIBLE);
			if (detailCall != null) {
				detailCall.cancel();
			}
		} catch (Exception e) {
			HiHoliday.trackException(e);
		}
	}

	/**
	 * This is the counterpart of hideGoProgress for the return pane. It cancels the same single
	 * detailCall.
	 */
	public void hideReturnProgress() {
		try {
			returnCardDetail.setVisibility(View.INVISIBLE);
			if (detailCall != null) {
				detailCall.cancel();
			}
		} catch (Exception e) {
			HiHoliday.trackException(e);
		}
	}

	// Page 0 holds the return flights, page 1 the outbound flights
	public class TicketPagerAdapter extends android.support.v4.view.PagerAdapter {

		/**
		 * This holds the activity passed from onViewCreated and is used to inflate both pages.
		 */
		private Context context;
		// The outer fragment, reached through this adapter by the page listeners.
		final FragmentTicketRoundTrip fragment = FragmentTicketRoundTrip.this;

		TicketPagerAdapter(Context context) {
			try {
				this.context = context;
			} catch (Exception e) {
				HiHoliday.trackException(e);
			}
		}

		@Override
		public int getCount() {
			// There are always exactly two pages: 0 for return and 1 for outbound.
			return 2;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as its key, so the key and the view are
			// compared by identity.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ViewGroup layout = null;
			try {
				LayoutInflater inflater = LayoutInflater.from(context);
				// Each page is inflated and added to the container, and the fragment's page fields
				// are then reassigned. A page that is built again replaces the earlier references.
				if (position == 0) {
					layout = (ViewGroup) inflater.inflate(R.layout.layout_tab_round_trip_return, container, false);
				} else {
					layout = (ViewGroup) inflater.inflate(R.layout.layout_tab_round_trip_go, container, false);
				}
				container.addView(layout);
				if (position == 0) {
					returnInfoText = (IranSansTextView) layout.findViewById(R.id.ltrtr_txt_info);
					returnCard = (CardView) layout.findViewById(R.id.ltrtr_card);
					returnCardDetail = (CardView) layout.findViewById(R.id.ltrtr_card_detail);
					returnCloseButton = (ImageView) layout.findViewById(R.id.ltrtr_close);
					returnList = (RecyclerView) layout.findViewById(R.id.ltrtr_list);
					returnList.setLayoutManager(new LinearLayoutManager(activity));
					returnList.addItemDecoration(new DividerDecoration(activity));
					returnList.setHasFixedSize(true);
					// The listeners receive this adapter, whose fragment field leads back to the
					// outer fragment.
					returnList.addOnScrollListener(new TicketRoundTripScrollListener(this));
					returnInfoText.setOnTouchListener(new TicketRoundTripTouchListener(this));
					returnFailedLayout = (RelativeLayout) layout.findViewById(R.id.ltrtr_lay_failed);
					returnTryAgainButton = (IranSansButton) layout.findViewById(R.id.ltrtr_try_again);
					returnTryAgainButton.setOnClickListener(new TicketRoundTripReturnTryAgainClickListener(this));
					returnCloseButton.setOnClickListener(new TicketRoundTripReturnCloseClickListener(this));
				} else {
					goInfoText = (IranSansTextView) layout.findViewById(R.id.ltrtg_txt_info);
					goCard = (CardView) layout.findViewById(R.id.ltrtg_card);
					goCardDetail = (CardView) layout.findViewById(R.id.ltrtg_card_detail);
					goCloseButton = (ImageView) layout.findViewById(R.id.ltrtg_close);
					goList = (RecyclerView) layout.findViewById(R.id.ltrtg_list);
					goList.setLayoutManager(new LinearLayoutManager(activity));
					goList.addItemDecoration(new DividerDecoration(activity));
					goList.setHasFixedSize(true);
					// The outbound list and info strip use different listener classes from the
					// return page.
					goList.addOnScrollListener(new TicketRoundTripScrollHider(this));
					goInfoText.setOnTouchListener(new TicketRoundTripTouchHider(this));
					goFailedLayout = (RelativeLayout) layout.findViewById(R.id.ltrtg_lay_failed);
					goTryAgainButton = (IranSansButton) layout.findViewById(R.id.ltrtg_try_again);
					goTryAgainButton.setOnClickListener(new TicketRoundTripGoTryAgainClickListener(this));
					goCloseButton.setOnClickListener(new TicketRoundTripGoCloseClickListener(this));
				}
			} catch (Exception e) {
				HiHoliday.trackException(e);
			}
			// This returns null if inflation or any lookup throws.
			return layout;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			try {
				// The page view is removed, but the fragment's fields keep pointing at it until
				// the page is built again.
				container.removeView((View) object);
			} catch (Exception e) {
				HiHoliday.trackException(e);
			}
		}

	}

	/**
	 * Keeps the pager in step with tab taps. The tabs follow pager swipes through
	 * setupWithViewPager.
	 */
	private class TabSelectedListener implements TabLayout.OnTabSelectedListener {
		@Override
		public void onTabSelected(TabLayout.Tab tab) {
			try {
				int position = tab.getPosition();
				mViewPager.setCurrentItem(position);
			} catch (Exception e) {
				HiHoliday.trackException(e);
			}
		}

		@Override
		public void onTabUnselected(TabLayout.Tab tab) {
		}

		@Override
		public void onTabReselected(TabLayout.Tab tab) {
		}
	}

	/**
	 * Handles the outbound search. Retrofit delivers results to onResponse and onFailure. A
	 * successful body goes to FlightListResponseHandler, which receives this object as its
	 * listener for the remaining methods.
	 */
	private class GoSearchCallback implements FlightListResponseHandler.ResponseListener, Callback<ResponseBody> {

		@Override
		public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
			try {
				// The loading card is hidden as soon as any response arrives, before the outcome
				// is known.
				goCard.setVisibility(View.INVISIBLE);
				if (response.isSuccessful()) {
					// The handler is built only for its effect, and its results arrive in the
					// listener methods below.
					new FlightListResponseHandler(response, this);
				} else {
					showGoMessage(mNotResponding, mAlertDrw);
					goFailedLayout.setVisibility(View.VISIBLE);
				}
			} catch (Exception e) {
				HiHoliday.trackException(e);
				// If an exception is thrown, a fixed message is shown with the alert background,
				// together with the failure layout.
				showGoMessage("لطفا دوباره تلاش کنید", mAlertDrw);
				goFailedLayout.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void onFailure(Call<ResponseBody> call, Throwable t) {
			try {
				// A cancelled call, such as one stopped in onDestroyView, leaves the page
				// untouched.
				if (!call.isCanceled()) {
					goCard.setVisibility(View.GONE);
					showGoMessage(mNotResponding, mAlertDrw);
					goFailedLayout.setVisibility(View.VISIBLE);
				}
			} catch (Exception e) {
				HiHoliday.trackException(e);
			}
		}

		@Override
		public void onNoData() {
			try {
				showGoMessage(mNoData, mInfoDrw);
				goFailedLayout.setVisibility(View.VISIBLE);
			} catch (Exception e) {
				HiHoliday.trackException(e);
			}
		}

		@Override
		public void onError() {
			try {
				showGoMessage(mNotRespondServer, mInfoDrw);
				goFailedLayout.setVisibility(View.VISIBLE);
			} catch (Exception e) {
				HiHoliday.trackException(e);
			}
		}

		@Override
		public void onUnknownError() {
			try {
				showGoMessage("لطفا دوباره تلاش کنید", mInfoDrw);
				goFailedLayout.setVisibility(View.VISIBLE);
			} catch (Exception e) {
				HiHoliday.trackException(e);
			}
		}

		@Override
		public void onSuccess(List<Flight> flightList) {
			try {
				// Only the first successful result on a view fills the list. Later successes keep
				// the existing adapter and its data.
				if (goAdapter == null || goList.getAdapter() == null) {
					goAdapter = new AdapterTicket(activity, flightList, FragmentTicketRoundTrip.this);
					goList.setAdapter(goAdapter);
				}
			} catch (Exception e) {
				HiHoliday.trackException(e);
			}
		}

	}

	/**
	 * Handles the return search in the same way as GoSearchCallback, but uses the page 0 views and
	 * returnAdapter.
	 */
	private class ReturnSearchCallback implements FlightListResponseHandler.ResponseListener, Callback<ResponseBody> {

		@Override
		public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
			try {
				// The card is hidden before the outcome is known, and it stays hidden on success.
				returnCard.setVisibility(View.INVISIBLE);
				if (response.isSuccessful()) {
					new FlightListResponseHandler(response, this);
				} else {
					showReturnMessage(mNotResponding, mAlertDrw);
					returnFailedLayout.setVisibility(View.VISIBLE);
				}
			} catch (Exception e) {
				HiHoliday.trackException(e);
				showReturnMessage("لطفا دوباره تلاش کنید", mAlertDrw);
				returnFailedLayout.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void onFailure(Call<ResponseBody> call, Throwable t) {
			try {
				// A cancelled call shows nothing here, whether it was cancelled by onDestroyView
				// or belonged to a search that a reload replaced.
				if (!call.isCanceled()) {
					returnCard.setVisibility(View.GONE);
					showReturnMessage(mNotResponding, mAlertDrw);
					returnFailedLayout.setVisibility(View.VISIBLE);
				}
			} catch (Exception e) {
				HiHoliday.trackException(e);
			}
		}

		@Override
		public void onNoData() {
			try {
				showReturnMessage(mNoData, mInfoDrw);
				returnFailedLayout.setVisibility(View.VISIBLE);
			} catch (Exception e) {
				HiHoliday.trackException(e);
			}
		}

		@Override
		public void onError() {
			try {
				showReturnMessage(mNotRespondServer, mInfoDrw);
				returnFailedLayout.setVisibility(View.VISIBLE);
			} catch (Exception e) {
				HiHoliday.trackException(e);
			}
		}

		@Override
		public void onUnknownError() {
			try {
				showReturnMessage("لطفا دوباره تلاش کنید", mInfoDrw);
				returnFailedLayout.setVisibility(View.VISIBLE);
			} catch (Exception e) {
				HiHoliday.trackException(e);
			}
		}

		@Override
		public void onSuccess(List<Flight> flightList) {
			try {
				// Only the first successful result on a view fills the list; later ones are dropped.
				if (returnAdapter == null || returnList.getAdapter() == null) {
					returnAdapter = new AdapterTicket(activity, flightList, FragmentTicketRoundTrip.this);
					returnList.setAdapter(returnAdapter);
				}
			} catch (Exception e) {
				HiHoliday.trackException(e);
			}
		}

	}

	/**
	 * Handles one supplier lookup for a tapped ticket. It reports errors on the pane where the
	 * ticket was tapped and passes a success to openFlightDetail.
	 */
	private class DetailCallback implements SupplierDetailResponseHandler.SupplierDetailListener,
			Callback<ResponseBody> {

		// The pane where the ticket was tapped: the callback is made in onTicketSelected.
		private final int tab = mTabLayout.getSelectedTabPosition();

		@Override
		public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
			try {
				// The pane is the one where the ticket was tapped, even if the user has switched
				// tabs since.
				if (tab == 0) {
					returnCardDetail.setVisibility(View.INVISIBLE);
				} else {
					goCardDetail.setVisibility(View.INVISIBLE);
				}
				if (response.isSuccessful()) {
					// SupplierDetailResponseHandler receives this object as its listener, so
					// onSuccess and the error methods below finish the flow.
					new SupplierDetailResponseHandler(response, this);
				} else {
					if (tab == 0) {
						showReturnMessage(mNotResponding, mAlertDrw);
					} else {
						showGoMessage(mNotResponding, mAlertDrw);
					}
				}
			} catch (Exception e) {
				HiHoliday.trackException(e);
				if (tab == 0) {
					// A fixed message is shown with the alert background on the originating pane.
					showReturnMessage("دوباره تلاش کنید", mAlertDrw);
				} else {
					showGoMessage("دوباره تلاش کنید", mAlertDrw);
				}
			}
		}

		@Override
		public void onFailure(Call<ResponseBody> call, Throwable t) {
			try {
				// The detail card is hidden even for a cancelled call, but the message appears
				// only when the call was not cancelled.
				if (tab == 0) {
					returnCardDetail.setVisibility(View.INVISIBLE);
				} else {
					goCardDetail.setVisibility(View.INVISIBLE);
				}
				if (!call.isCanceled()) {
					if (tab == 0) {
						showReturnMessage(mNotResponding, mAlertDrw);
					} else {
						showGoMessage(mNotResponding, mAlertDrw);
					}
				}
			} catch (Exception e) {
				HiHoliday.trackException(e);
			}
		}

		@Override
		public void onNoData() {
			try {
				if (tab == 0) {
					showReturnMessage(mNoData, mInfoDrw);
				} else {
					showGoMessage(mNoData, mInfoDrw);
				}
			} catch (Exception e) {
				HiHoliday.trackException(e);
			}
		}

		@Override
		public void onError() {
			try {
				if (tab == 0) {
					showReturnMessage(mNotRespondServer, mInfoDrw);
				} else {
					showGoMessage(mNotRespondServer, mInfoDrw);
				}
			} catch (Exception e) {
				HiHoliday.trackException(e);
			}
		}

		/**
		 * Unlike the search callbacks, an unknown error here shows the not-responding message with
		 * the alert background.
		 */
		@Override
		public void onUnknownError() {
			try {
				if (tab == 0) {
					showReturnMessage(mNotResponding, mAlertDrw);
				} else {
					showGoMessage(mNotResponding, mAlertDrw);
				}
			} catch (Exception e) {
				HiHoliday.trackException(e);
			}
		}

		@Override
		public void onSuccess(SupplierResponse supplierResponse) {
			// openFlightDetail starts the detail screen only if detailCall has not been cancelled
			// meanwhile.
			openFlightDetail(supplierResponse);
		}

	}


	/**
	 * These page views are assigned in instantiateItem and stay null until their page is inflated.
	 * Methods that use them before then throw or have their exception tracked.
	 */
	private ImageView returnCloseButton;
	private ImageView goCloseButton;
	IranSansTextView returnInfoText;
	IranSansTextView goInfoText;
	private CardView returnCard;
	private CardView goCard;
	private CardView returnCardDetail;
	private CardView goCardDetail;
	private RecyclerView returnList;
	private RecyclerView goList;
	private RelativeLayout goFailedLayout;
	private RelativeLayout returnFailedLayout;
	private IranSansButton returnTryAgainButton;
	private IranSansButton goTryAgainButton;

}
