/*
 * Drives a paged flight search. onViewCreated reads the route, dates and passenger count from the
 * fragment arguments and sends the first request, and loadMore and onTryAgain resend it with the
 * current page. TicketListCallback turns each reply into UI state, appending flights to one shared
 * AdapterTicket and advancing page only when a full page arrives. A tapped ticket reaches
 * onTicketSelected, which fetches supplier detail through DetailCallback, and openFlightDetail
 * then starts ActivityFlightDetail with the flight and the supplier. Most methods catch their
 * exceptions and pass them to HiHoliday.trackException instead of letting them propagate.
 */
package ir.jalnonia.hiholiday.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows flights between two cities over a date range, 40 per page, and opens the detail screen for
 * the ticket the user taps. One call field holds the latest page of flights, another the latest
 * supplier detail.
 */
public class FragmentTicketPeriod extends Fragment implements AdapterTicket.OnTicketSelectedListener {

    private static final String TAG = FragmentTicketPeriod.class.getSimpleName();

    /**
     * Search parameters read from the arguments in onViewCreated and reused by every later page
     * request, including retries.
     */
    private String departureCity;
    private String arrivalCity;
    private String departureDate;
    private String arrivalDate;
    private int passengerCount;

    /**
     * Set by FragmentTicketPeriod$$ViewBinder during ButterKnife.bind in onCreateView; the field
     * is package-private so that binder can assign it, and it is nulled again by the binder's
     * unbind.
     */
    @BindView(R.id.ftp_txt_info)
    IranSansTextView mTxtInfo;

    @BindView(R.id.ftp_card)
    CardView mCard;

    @BindView(R.id.ftp_card_detail)
    CardView mCardDetail;

    @BindView(R.id.ftp_list)
    RecyclerView mList;

    @BindView(R.id.ftp_btn_loader)
    IranSansButton mBtnLoad;

    @BindView(R.id.ftp_progressBar_loadMore)
    ProgressBar mProgressMore;

    @BindView(R.id.ftp_lay_failed)
    RelativeLayout mLayFailed;

    /**
     * String resources are filled in by the binder and, unlike the views and drawables, are not
     * cleared by its unbind.
     */
    @BindString(R.string.toast_no_data)
    String mNoData;

    @BindString(R.string.toast_no_internet)
    String mNoInternet;

    @BindString(R.string.toast_not_responding)
    String mNotResponding;

    @BindString(R.string.toast_not_respond_server)
    String mNotRespondServer;

    /**
     * mAlertDrw backs failure messages and mInfoDrw backs informational ones; both are passed to
     * showMessage as the message view's background.
     */
    @BindDrawable(R.drawable.bg_toast_alert)
    Drawable mAlertDrw;

    @BindDrawable(R.drawable.bg_toast_info)
    Drawable mInfoDrw;

    /**
     * context comes from onCreateView and is used for the list setup and the connectivity check on
     * ticket selection. activity comes from onCreate and is used for the other connectivity
     * checks, the adapter and the detail intent.
     */
    private Context context;
    private Activity activity;

    /**
     * One-based page number sent with every flight request. It advances only in onSuccess after a
     * full page of 40, so a retry after a failure asks for the same page again.
     */
    private int page = 1;

    /**
     * The ticket last selected while connected; openFlightDetail puts it in the intent next to the
     * supplier.
     */
    private Flight flight;
    private ProgressDialog progressDialog;
    /**
     * Created on the first successful page and kept on the fragment instance, so it survives a
     * rebuilt view; later pages are appended to it.
     */
    private AdapterTicket adapter;
    /**
     * This is overwritten by every page request, so cancelling it only stops the most recent one.
     */
    private Call<ResponseBody> call;
    /**
     * The latest supplier-detail request, cancelled by a new selection and by the close button.
     */
    private Call<ResponseBody> detailCall;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            activity = getActivity();
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = null;
        try {
            // attachToRoot is false because the fragment manager adds the returned view to
            // container. If inflating or binding throws, root stays null and is returned as null.
            root = inflater.inflate(R.layout.fragment_ticket_period, container, false);
            ButterKnife.bind(this, root);

            context = getContext();
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // The keys DCC, ACC, DD, AD and PC must match those used by whoever creates this
            // fragment. A missing string becomes null and a missing count becomes 0, and if
            // getArguments returns null the exception skips every setup step below.
            Bundle bundle = getArguments();
            departureCity = bundle.getString("DCC", null);
            arrivalCity = bundle.getString("ACC", null);
            departureDate = bundle.getString("DD", null);
            arrivalDate = bundle.getString("AD", null);
            passengerCount = bundle.getInt("PC", 0);

            // Sends the current page (1 on first creation) with a page size of 40; the call is
            // kept so onDestroy can cancel it.
            call = FlightApi.searchRangeFlights(departureCity, arrivalCity, departureDate, arrivalDate, passengerCount, 40, page, new TicketListCallback());

            mList.setLayoutManager(new LinearLayoutManager(context));
            mList.addItemDecoration(new DividerDecoration(context));
            mList.setHasFixedSize(true);

            // Hides the info message once it is touched
            mTxtInfo.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    mTxtInfo.setVisibility(View.INVISIBLE);
                    return false;
                }
            });

            mList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Only negative dy, which scrolls back toward the top of the list, hides a
                    // visible info message; scrolling further down leaves it in place.
                    if (dy < 0) {
                        if (mTxtInfo.getVisibility() == View.VISIBLE) {
                            mTxtInfo.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            });

            mList.setNestedScrollingEnabled(false);

            mBtnLoad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadMore();
                }
            });

        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        HiHoliday.trackScreen(TAG);
    }

    /**
     * Cancelled calls still report to onFailure, where the isCanceled checks keep both callbacks
     * from showing a message.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (call != null)
                call.cancel();
            if (detailCall != null)
                detailCall.cancel();
            if (progressDialog != null)
                progressDialog.dismiss();
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    @Override
    public void onTicketSelected(Flight flight) {
        try {
            mTxtInfo.setVisibility(View.INVISIBLE);
            if (NetworkUtils.isConnected(context)) {
                this.flight = flight;
                // An earlier lookup still on its way is cancelled, so only this one opens the
                // detail screen.
                if (detailCall != null)
                    detailCall.cancel();
                // If flight.getSupplier() returns null, the exception is caught here and the
                // detail card is never shown.
                detailCall = SupplierApi.getSupplierDetail(flight.getSupplier().getSupplierId(), new DetailCallback());
                // The detail card stays visible until DetailCallback hides it, which happens on
                // every reply and on every failure.
                mCardDetail.setVisibility(View.VISIBLE);
            } else {
                showMessage(mNoInternet, mInfoDrw);
            }
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    /**
     * Resends the page that failed, since a failed reply never advances page. mCard is shown
     * again, and TicketListCallback hides it when the reply arrives.
     */
    @OnClick(R.id.ftp_try_again)
    public void onTryAgain() {
        if (NetworkUtils.isConnected(activity)) {
            mLayFailed.setVisibility(View.GONE);
            mTxtInfo.setVisibility(View.GONE);
            mCard.setVisibility(View.VISIBLE);
            call = FlightApi.searchRangeFlights(departureCity, arrivalCity, departureDate, arrivalDate, passengerCount, 40, page, new TicketListCallback());
        } else {
            showMessage(mNoInternet, mInfoDrw);
        }
    }

    /**
     * Hides the card and cancels detailCall; the cancelled call's failure callback then only hides
     * the card and shows no message.
     */
    @OnClick(R.id.ftp_close)
    public void onCloseDetailClick() {
        try {
            mCardDetail.setVisibility(View.INVISIBLE);
            if (detailCall != null)
                detailCall.cancel();
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    public void loadMore() {
        try {
            // The button is hidden and the progress bar shown before the connectivity check; with
            // no connection they are given back for a retry.
            mBtnLoad.setVisibility(View.GONE);
            mProgressMore.setVisibility(View.VISIBLE);
            mTxtInfo.setVisibility(View.GONE);
            if (NetworkUtils.isConnected(activity)) {
                // Uses page as onSuccess left it, which is already one past the last full page
                // received.
                call = FlightApi.searchRangeFlights(departureCity, arrivalCity, departureDate, arrivalDate, passengerCount, 40, page, new TicketListCallback());
            } else {
                showMessage(mNoInternet, mInfoDrw);
                mProgressMore.setVisibility(View.GONE);
                mBtnLoad.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    @SuppressWarnings("deprecation")
    private void showMessage(String message, Drawable drawable) {
        try {
            mTxtInfo.setText(message);
            mTxtInfo.setBackgroundDrawable(drawable);
            mTxtInfo.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    /**
     * Receives the Retrofit reply for a page of flights. It then acts as the listener for
     * FlightListResponseHandler, which calls back one of onNoData, onError, onUnknownError or
     * onSuccess.
     */
    private class TicketListCallback implements FlightListResponseHandler.ResponseListener, Callback<ResponseBody> {

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            try {
                // Any reply ends loading, so the initial card and the load-more progress bar are
                // hidden before the outcome is known.
                mCard.setVisibility(View.GONE);
                mProgressMore.setVisibility(View.GONE);
                // A successful HTTP status is handed to FlightListResponseHandler with this
                // callback as its listener; any other status shows mNotResponding.
                if (response.isSuccessful())
                    new FlightListResponseHandler(response, this);
                else {
                    showMessage(mNotResponding, mAlertDrw);
                    // On page 1 nothing has loaded yet, so the whole failure layout with its retry
                    // button appears. On later pages only the load-more button returns, so that
                    // page can be asked for again.
                    if (page == 1)
                        mLayFailed.setVisibility(View.VISIBLE);
                    else
                        mBtnLoad.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                HiHoliday.trackException(e);
                // A fixed alert text is shown when handling the reply throws, with the same
                // page-dependent recovery as above.
                showMessage("\u0644\u0637\u0641\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f", mAlertDrw);
                if (page == 1)
                    mLayFailed.setVisibility(View.VISIBLE);
                else
                    mBtnLoad.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            try {
                // A call cancelled by onDestroy also lands here and must leave the UI untouched.
                if (!call.isCanceled()) {
                    mCard.setVisibility(View.GONE);
                    mProgressMore.setVisibility(View.GONE);
                    if (page == 1)
                        mLayFailed.setVisibility(View.VISIBLE);
                    else
                        mBtnLoad.setVisibility(View.VISIBLE);
                    showMessage(mNotResponding, mAlertDrw);
                }
            } catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }

        @Override
        public void onNoData() {
            try {
                showMessage(mNoData, mInfoDrw);
                if (page == 1)
                    mLayFailed.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }

        @Override
        public void onError() {
            try {
                // A server-reported error uses the info background, unlike the HTTP failures
                // handled above.
                showMessage(mNotRespondServer, mInfoDrw);
                if (page == 1)
                    mLayFailed.setVisibility(View.VISIBLE);
                else
                    mBtnLoad.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }

        @Override
        public void onUnknownError() {
            try {
                showMessage(mNotResponding, mInfoDrw);
                if (page == 1)
                    mLayFailed.setVisibility(View.VISIBLE);
                else
                    mBtnLoad.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }

        @Override
        public void onSuccess(List<Flight> flights) {
            try {
                // Because adapter outlives the view, later pages and a rebuilt view reuse the same
                // list of flights.
                if (adapter == null) {
                    adapter = new AdapterTicket(activity, flights, FragmentTicketPeriod.this);
                    mList.setAdapter(adapter);
                } else {
                    adapter.addTickets(flights);
                    // A view rebuilt from the back stack has a new list without an adapter.
                    if (mList.getAdapter() == null) mList.setAdapter(adapter);
                }

                // A full page means more may follow. For example, 40 flights keep the button
                // visible and move page from 1 to 2, while 25 flights hide the button and leave
                // page where it is.
                if (flights.size() % 40 != 0) {
                    mBtnLoad.setVisibility(View.GONE);
                } else {
                    mBtnLoad.setVisibility(View.VISIBLE);
                    page++;
                }
            } catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }
    }

    /**
     * Receives the supplier-detail reply for the selected ticket. As
     * SupplierDetailResponseHandler's listener, it then either opens the detail screen or shows a
     * message.
     */
    private class DetailCallback implements SupplierDetailResponseHandler.SupplierDetailListener, Callback<ResponseBody> {

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            try {
                // The detail card is hidden on every reply, before the outcome is known.
                mCardDetail.setVisibility(View.INVISIBLE);
                if (response.isSuccessful())
                    new SupplierDetailResponseHandler(response, this);
                else {
                    showMessage(mNotResponding, mAlertDrw);
                }
            } catch (Exception e) {
                HiHoliday.trackException(e);
                // A fixed alert text is shown when processing the reply throws.
                showMessage("\u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f", mAlertDrw);
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            try {
                mCardDetail.setVisibility(View.INVISIBLE);
                // The card is hidden even for a cancelled call, but only a failure that was not
                // cancelled shows a message.
                if (!call.isCanceled())
                    showMessage(mNotResponding, mAlertDrw);
            } catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }

        @Override
        public void onNoData() {
            showMessage(mNoData, mInfoDrw);
        }

        @Override
        public void onError() {
            showMessage(mNotRespondServer, mInfoDrw);
        }

        @Override
        public void onUnknownError() {
            showMessage("\u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f", mInfoDrw);
        }

        @Override
        public void onSuccess(SupplierResponse supplier) {
            // Goes through openFlightDetail, which decides from detailCall's state whether the
            // screen opens.
            openFlightDetail(supplier);
        }
    }

    private void openFlightDetail(SupplierResponse supplier) {
        try {
            // This is the same as detailCall == null || !detailCall.isCanceled(). A detail request
            // the user closed is cancelled, so no screen opens.
            if (detailCall == null || (detailCall != null && !detailCall.isCanceled())) {
                // Both extras must be types an Intent can carry, such as Parcelable or
                // Serializable values.
                Intent intent = new Intent(activity, ActivityFlightDetail.class);
                intent.putExtra("FlightObject", flight);
                intent.putExtra("SupplierObject", supplier.getSupplier());
                startActivity(intent);
                // Passing 0 as the exit animation gives the current screen no exit animation while
                // the detail slides in from the bottom.
                activity.overridePendingTransition(R.anim.slide_in_bottom, 0);
            }
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }
}
