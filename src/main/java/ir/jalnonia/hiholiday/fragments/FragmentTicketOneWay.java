/*
 * Shows the results of a one-way flight search and opens a detail screen for the ticket the user
 * picks. onViewCreated reads the search terms from the arguments and starts the search.
 * ListCallback hides the loading card and then either fills the list or shows a message with the
 * failed layout, from which onTryAgain repeats the search. Picking a ticket starts a supplier
 * lookup through DetailCallback, which on success opens ActivityFlightDetail with the flight and
 * its supplier. Both kinds of call share the one request field, so starting a lookup, closing the
 * detail card or destroying the view cancels whichever call that field holds.
 */
package ir.jalnonia.hiholiday.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the selection listener of the AdapterTicket it creates, so each picked ticket arrives in
 * onTicketSelected.
 */
public class FragmentTicketOneWay extends Fragment implements AdapterTicket.OnTicketSelectedListener {
    private static final String TAG = FragmentTicketOneWay.class.getSimpleName();
    @BindDrawable(R.drawable.bg_toast_alert)
    Drawable mAlertDrw;
    @BindString(R.string.toast_not_responding)
    String mNotResponding;
    @BindString(R.string.toast_not_respond_server)
    String mNotRespondServer;
    @BindDrawable(R.drawable.bg_toast_info)
    Drawable mInfoDrw;
    @BindString(R.string.toast_no_internet)
    String mNoInternet;
    @BindString(R.string.toast_no_data)
    String mNoData;
    @BindView(R.id.ftow_txt_info)
    IranSansTextView mTxtInfo;
    @BindView(R.id.ftow_card)
    CardView mCard;
    @BindView(R.id.ftow_card_detail)
    CardView mCardDetail;
    @BindView(R.id.ftow_list)
    RecyclerView mList;
    @BindView(R.id.ftow_lay_failed)
    RelativeLayout mLayFailed;
    @BindView(R.id.ftow_try_again)
    IranSansButton mBtnTry;
    /**
     * These search terms are read once in onViewCreated and reused unchanged by onTryAgain.
     */
    private String departureCode;
    private String arrivalCode;
    private String departureDate;
    private int passengerCount;
    /**
     * Holds only the call started last, either a list search or a supplier lookup, so every cancel
     * through it reaches that call alone.
     */
    private Call<ResponseBody> request;
    private AdapterTicket adapter;
    private int page = 1;
    /**
     * The ticket chosen in onTicketSelected is kept here until the supplier lookup returns, and
     * then openFlightDetail passes it on.
     */
    private Flight flight;
    private Context context;
    private Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The activity is kept for the connectivity check in onTryAgain, for the adapter, and
            // for starting the detail screen.
            activity = getActivity();
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_ticket_one_way, container, false);
            ButterKnife.bind(this, view);
            // If inflation or binding throws, the exception is tracked and a null view is
            // returned.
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
            Bundle args = getArguments();
            // Missing keys leave the codes and date null and the passenger count at 0, and the
            // search is sent with those values. A missing arguments bundle throws here and is
            // tracked, and then no search starts.
            departureCode = args.getString("DCC", null);
            arrivalCode = args.getString("ACC", null);
            departureDate = args.getString("DD", null);
            passengerCount = args.getInt("PC", 0);
            // The search is sent before the list is set up; its callback attaches the adapter
            // later.
            request = FlightApi.searchOneWayFlights(departureCode, arrivalCode, departureDate, passengerCount, 1000, page, new ListCallback());
            mList.setLayoutManager(new LinearLayoutManager(context));
            mList.addItemDecoration(new DividerDecoration(context));
            mList.setHasFixedSize(true);
            mTxtInfo.setOnTouchListener(new TicketOneWayTouchListener(this));
            mList.addOnScrollListener(new TicketOneWayScrollListener(this));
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
            // Cancelling here stops a late result from touching views that are being torn down.
            // The cancelled call then reaches onFailure, which checks isCanceled and stays silent.
            if (request != null) request.cancel();
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    @Override
    public void onTicketSelected(Flight flight) {
        try {
            // Any earlier message is hidden first, whether or not the lookup then starts.
            mTxtInfo.setVisibility(View.INVISIBLE);
            if (NetworkUtils.isConnected(context)) {
                this.flight = flight;
                // An earlier lookup still on its way is cancelled, so only this one opens the
                // detail screen; the list search has ended once its tickets show.
                if (request != null) request.cancel();
                request = SupplierApi.getSupplierDetail(this.flight.getSupplier().getSupplierId(), new DetailCallback());
                // The detail card serves as the loading state until DetailCallback hides it on any
                // response or failure.
                mCardDetail.setVisibility(View.VISIBLE);
            } else {
                showMessage(mNoInternet, mInfoDrw);
            }
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    @OnClick(R.id.ftow_try_again)
    public void onTryAgain() {
        // Unlike onTicketSelected, this check uses activity, and the method has no try block.
        if (NetworkUtils.isConnected(activity)) {
            mLayFailed.setVisibility(View.GONE);
            mTxtInfo.setVisibility(View.GONE);
            // The loading card returns and the failed layout hides; ListCallback hides the card
            // again when the new result arrives.
            mCard.setVisibility(View.VISIBLE);
            request = FlightApi.searchOneWayFlights(departureCode, arrivalCode, departureDate, passengerCount, 1000, page, new ListCallback());
        } else {
            showMessage(mNoInternet, mInfoDrw);
        }
    }

    @OnClick(R.id.ftow_close)
    public void onCloseDetailClick() {
        try {
            mCardDetail.setVisibility(View.INVISIBLE);
            // The cancel marks request as cancelled, which openFlightDetail checks. The failure it
            // triggers in DetailCallback hides the card and returns without a message.
            if (request != null) request.cancel();
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    private void showMessage(String message, Drawable drawable) {
        try {
            mTxtInfo.setText(message);
            mTxtInfo.setBackgroundDrawable(drawable);
            // The message stays visible until onTicketSelected or onTryAgain hides it.
            mTxtInfo.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    private void openFlightDetail(SupplierResponse response) {
        try {
            // The detail card was closed meanwhile, so the result is ignored
            if (request != null && request.isCanceled()) return;
            Intent intent = new Intent(activity, ActivityFlightDetail.class);
            // The flight and its supplier travel as extras under these two keys. The new screen
            // slides in from the bottom, and passing 0 gives this screen no exit animation.
            intent.putExtra("FlightObject", flight);
            intent.putExtra("SupplierObject", response.getSupplier());
            startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_in_bottom, 0);
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    private class ListCallback implements FlightListResponseHandler.ResponseListener, Callback<ResponseBody> {
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            try {
                // The loading card is hidden for every response before the status is checked. A
                // non-success status shows the not-responding alert with the retry layout.
                mCard.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    // The handler is given this object as its ResponseListener, whose methods
                    // below show the outcome on screen.
                    new FlightListResponseHandler(response, this);
                } else {
                    showMessage(mNotResponding, mAlertDrw);
                    mLayFailed.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                // After tracking, a fixed alert and the retry layout are shown, so the user can
                // try again.
                HiHoliday.trackException(e);
                showMessage("لطفا دوباره تلاش کنید", mAlertDrw);
                mLayFailed.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            try {
                // A call cancelled by onDestroyView or by a new lookup ends here without a
                // message, and the loading card keeps its current state.
                if (!call.isCanceled()) {
                    mCard.setVisibility(View.GONE);
                    showMessage(mNotResponding, mAlertDrw);
                    mLayFailed.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }

        @Override
        public void onNoData() {
            try {
                // An empty result uses the info drawable rather than the alert one, but it still
                // offers a retry.
                showMessage(mNoData, mInfoDrw);
                mLayFailed.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }

        @Override
        public void onError() {
            try {
                showMessage(mNotRespondServer, mInfoDrw);
                mLayFailed.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }

        @Override
        public void onUnknownError() {
            try {
                showMessage("لطفا دوباره تلاش کنید", mInfoDrw);
                mLayFailed.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }

        @Override
        public void onSuccess(List<Flight> tickets) {
            try {
                // Only the first successful result on a view builds the adapter, and later results
                // leave the list unchanged.
                if (adapter == null || mList.getAdapter() == null) {
                    adapter = new AdapterTicket(activity, tickets, FragmentTicketOneWay.this);
                    mList.setAdapter(adapter);
                }
            } catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }
    }

    private class DetailCallback implements SupplierDetailResponseHandler.SupplierDetailListener, Callback<ResponseBody> {
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            try {
                // The detail card is hidden on every response, successful or not, before the body
                // is handled.
                mCardDetail.setVisibility(View.INVISIBLE);
                if (response.isSuccessful()) {
                    // The handler is given this object as its SupplierDetailListener, whose
                    // methods below act on the outcome.
                    new SupplierDetailResponseHandler(response, this);
                } else {
                    showMessage(mNotResponding, mAlertDrw);
                }
            } catch (Exception e) {
                HiHoliday.trackException(e);
                showMessage("دوباره تلاش کنید", mAlertDrw);
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            try {
                mCardDetail.setVisibility(View.INVISIBLE);
                // The card is hidden even for a cancelled call, but the method returns before the
                // list card is touched or a message is shown.
                if (call.isCanceled()) return;
                mCard.setVisibility(View.GONE);
                showMessage(mNotResponding, mAlertDrw);
            } catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }

        @Override
        public void onNoData() {
            // These three methods have no try block, unlike the list callbacks. They show a
            // message but leave the failed layout hidden, because the ticket list is still usable.
            showMessage(mNoData, mInfoDrw);
        }

        @Override
        public void onError() {
            showMessage(mNotRespondServer, mInfoDrw);
        }

        @Override
        public void onUnknownError() {
            showMessage("دوباره تلاش کنید", mInfoDrw);
        }

        @Override
        public void onSuccess(SupplierResponse response) {
            // openFlightDetail first checks whether request was cancelled, so closing the detail
            // card stops the screen from opening.
            openFlightDetail(response);
        }
    }
}
