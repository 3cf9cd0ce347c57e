/*
 * Shows a paged list of last-second flights and opens a flight's detail screen once its supplier
 * details arrive. onCreate keeps the activity, onCreateView binds the views, and onViewCreated
 * sends the first request for 40 flights and sets up the list, its scroll paging and the load
 * button. Each list request gets a new TicketListListener, which fills or extends the adapter and
 * advances pageNumber after a full page. Picking a ticket stores it in flight and requests its
 * supplier; FlightDetailListener then passes both to ActivityFlightDetail. call and detailCall
 * hold the latest requests so later actions and onDestroyView can cancel them.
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

import okhttp3.ResponseBody;

import ir.jalnonia.hiholiday.ActivityFlightDetail;
import ir.jalnonia.hiholiday.HiHoliday;
import ir.jalnonia.hiholiday.R;
import ir.jalnonia.hiholiday.adapters.AdapterTicketLast;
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

public class FragmentTicketLast extends Fragment implements AdapterTicketLast.TicketSelectListener {

    /**
     * Screen name reported to HiHoliday.trackScreen on each resume.
     */
    private static final String tag = FragmentTicketLast.class.getSimpleName();

    private ProgressDialog progressDialog;
    private AdapterTicketLast adapter;
    /**
     * Holds the latest list request so it can be cancelled.
     */
    private Call<ResponseBody> call;
    /**
     * Holds the latest supplier-detail request, so that a new selection, the close button and
     * teardown can cancel it.
     */
    private Call<ResponseBody> detailCall;
    private Context context;
    private Activity activity;

    /**
     * Next page to request; it starts at 1 and only onSuccess raises it, after a page of 40. The
     * listeners read 1 as no page loaded yet, so a failure then shows the whole failed layout,
     * while later failures only bring back the load button.
     */
    private int pageNumber = 1;

    /**
     * Ticket last picked with a network connection; openFlightDetail sends it along when the
     * supplier lookup succeeds.
     */
    private Flight flight;

    @BindView(R.id.ftl_txt_info)
    IranSansTextView mTxtInfo;
    @BindView(R.id.ftl_card)
    CardView mCard;
    @BindView(R.id.ftl_card_detail)
    CardView mCardDetail;
    @BindView(R.id.ftl_list)
    RecyclerView mList;
    @BindView(R.id.ftl_btn_loader)
    IranSansButton mBtnLoad;
    @BindView(R.id.ftl_progressBar_loadMore)
    ProgressBar mProgressMore;
    @BindView(R.id.ftl_lay_failed)
    RelativeLayout mLayFailed;

    /**
     * Backgrounds for the info banner: the info one for notices, the alert one for failed
     * responses.
     */
    @BindDrawable(R.drawable.bg_toast_info)
    Drawable mInfoDrw;
    @BindDrawable(R.drawable.bg_toast_alert)
    Drawable mAlertDrw;

    /**
     * Banner messages, filled in by ButterKnife.bind in onCreateView.
     */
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
            // Kept for building the detail intent, the adapter and the connection check in
            // onTryAgain.
            activity = getActivity();
        } catch (Exception ex) {
            HiHoliday.trackException(ex);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stays null if inflating or binding throws; the null is then returned as the fragment's
        // view.
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_ticket_last, container, false);
            ButterKnife.bind(this, view);
            context = getContext();
        } catch (Exception ex) {
            HiHoliday.trackException(ex);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // The first request goes out before the list is set up; its listener sets the adapter
            // once data arrives.
            call = FlightApi.getLastSecondFlights(40, pageNumber, new TicketListListener());
            mList.setLayoutManager(new LinearLayoutManager(context));
            mList.addItemDecoration(new DividerDecoration(context));
            mList.setHasFixedSize(true);
            // Any touch on the banner hides it; returning false leaves the event unconsumed.
            mTxtInfo.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    mTxtInfo.setVisibility(View.GONE);
                    return false;
                }
            });
            mList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    try {
                        // Paging by scroll needs an item count that is a multiple of 40, so the
                        // last page was full. It fires when the first visible row is exactly count
                        // - 15, e.g. row 65 of 80, unless a page is still loading (progress shown).
                        // The load button also calls loadMore.
                        if (adapter != null && adapter.getItemCount() % 40 == 0 && mProgressMore.getVisibility() != View.VISIBLE)
                            if (((LinearLayoutManager) mList.getLayoutManager())
                                    .findFirstVisibleItemPosition() ==
                                    adapter.getItemCount() - 15) {
                                loadMore();
                            }
                    } catch (Exception ex) {
                        HiHoliday.trackException(ex);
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
        } catch (Exception ex) {
            HiHoliday.trackException(ex);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen on every resume, including a return from the detail screen.
        HiHoliday.trackScreen(tag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Cancelling both requests means their onFailure sees isCanceled and leaves the views
            // alone.
            if (call != null)
                call.cancel();
            if (detailCall != null)
                detailCall.cancel();
            if (progressDialog != null)
                progressDialog.dismiss();
        } catch (Exception ex) {
            HiHoliday.trackException(ex);
        }
    }

    @Override
    public void onTicketSelected(Flight mFlight) {
        try {
            // Clears any earlier banner before the new lookup or the no-connection notice.
            mTxtInfo.setVisibility(View.GONE);
            if (NetworkUtils.isConnected(context)) {
                // Stored before the request so openFlightDetail sends the ticket that started it.
                flight = mFlight;
                // An earlier lookup still on its way is cancelled, so only this one opens the
                // detail screen.
                if (detailCall != null)
                    detailCall.cancel();
                // A ticket without a supplier throws here, and the catch below only records it.
                detailCall = SupplierApi.getSupplierDetail(mFlight.getSupplier().getSupplierId(), new FlightDetailListener());
                // The detail card shows while the lookup runs; both FlightDetailListener response
                // paths hide it again.
                mCardDetail.setVisibility(View.VISIBLE);
            } else {
                showInfo("عدم ارتباط اینترنتی", mInfoDrw);
            }
        } catch (Exception ex) {
            HiHoliday.trackException(ex);
        }
    }

    @OnClick(R.id.ftl_try_again)
    public void onTryAgain() {
        // Retries the same pageNumber, since it only advances after a successful page.
        if (NetworkUtils.isConnected(activity)) {
            mLayFailed.setVisibility(View.GONE);
            mTxtInfo.setVisibility(View.GONE);
            // The loading card comes back and is hidden again when a response arrives.
            mCard.setVisibility(View.VISIBLE);
            call = FlightApi.getLastSecondFlights(40, pageNumber,
                    new TicketListListener());
        } else {
            showInfo(mNoInternet, mInfoDrw);
        }
    }

    @OnClick(R.id.ftl_close)
    public void onCloseDetailClick() {
        try {
            // The card only hides; the cancelled request's onFailure then shows no message.
            mCardDetail.setVisibility(View.INVISIBLE);
            if (detailCall != null)
                detailCall.cancel();
        } catch (Exception ex) {
            HiHoliday.trackException(ex);
        }
    }

    /**
     * Requests page pageNumber; showing the progress bar also blocks scroll paging until the
     * response hides it.
     */
    final void loadMore() {
        try {
            mBtnLoad.setVisibility(View.GONE);
            mProgressMore.setVisibility(View.VISIBLE);
            mTxtInfo.setVisibility(View.GONE);
            if (NetworkUtils.isConnected(context))
                call = FlightApi.getLastSecondFlights(40, pageNumber,
                        new TicketListListener());
            else {
                showInfo(mNoInternet, mInfoDrw);
                // No request went out, so the button is given back for a retry.
                mProgressMore.setVisibility(View.GONE);
                mBtnLoad.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            HiHoliday.trackException(ex);
        }
    }

    /**
     * Shows msg on the banner with the given background; a touch or the next action hides it.
     */
    private void showInfo(String msg, Drawable drawable) {
        try {
            mTxtInfo.setText(msg);
            mTxtInfo.setBackgroundDrawable(drawable);
            mTxtInfo.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            HiHoliday.trackException(ex);
        }
    }

    /**
     * Serves as both the Retrofit callback and the listener FlightListResponseHandler reports to;
     * each request gets its own instance.
     */
    private class TicketListListener implements FlightListResponseHandler.ResponseListener,
            Callback<ResponseBody> {

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            try {
                // The loading card and progress bar go away on any response, good or bad.
                mCard.setVisibility(View.GONE);
                mProgressMore.setVisibility(View.GONE);
                if (response.isSuccessful())
                    new FlightListResponseHandler(response, this, true);
                else {
                    showInfo(mNotResponding, mAlertDrw);
                    // With no page loaded yet the whole failed layout with try-again is shown;
                    // otherwise the load button comes back.
                    if (pageNumber == 1)
                        mLayFailed.setVisibility(View.VISIBLE);
                    else
                        mBtnLoad.setVisibility(View.VISIBLE);
                }
            } catch (Exception ex) {
                HiHoliday.trackException(ex);
                // The same fallback as an unsuccessful response, reached when handling throws.
                showInfo("لطفا دوباره تلاش کنید", mAlertDrw);
                if (pageNumber == 1)
                    mLayFailed.setVisibility(View.VISIBLE);
                else
                    mBtnLoad.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            try {
                // A cancelled request, from onDestroyView, changes no views and shows no message.
                if (!call.isCanceled()) {
                    mCard.setVisibility(View.GONE);
                    mProgressMore.setVisibility(View.GONE);
                    if (pageNumber == 1)
                        mLayFailed.setVisibility(View.VISIBLE);
                    else
                        mBtnLoad.setVisibility(View.VISIBLE);

                    showInfo(mNotResponding, mAlertDrw);
                }
            } catch (Exception ex) {
                HiHoliday.trackException(ex);
            }
        }

        @Override
        public void onNoData() {
            try {
                // Only the first page shows the failed layout; on a later page the load button
                // stays hidden as loadMore left it.
                showInfo(mNoData, mInfoDrw);
                if (pageNumber == 1)
                    mLayFailed.setVisibility(View.VISIBLE);
            } catch (Exception ex) {
                HiHoliday.trackException(ex);
            }
        }

        @Override
        public void onError() {
            try {
                showInfo(mNotRespondServer, mInfoDrw);
                if (pageNumber == 1)
                    mLayFailed.setVisibility(View.VISIBLE);
                else
                    mBtnLoad.setVisibility(View.VISIBLE);
            } catch (Exception ex) {
                HiHoliday.trackException(ex);
            }
        }

        @Override
        public void onUnknownError() {
            try {
                showInfo(mNotResponding, mInfoDrw);
                if (pageNumber == 1)
                    mLayFailed.setVisibility(View.VISIBLE);
                else
                    mBtnLoad.setVisibility(View.VISIBLE);
            } catch (Exception ex) {
                HiHoliday.trackException(ex);
            }
        }

        @Override
        public void onSuccess(List<Flight> flights) {
            try {
                // The first page creates the adapter with this fragment as selection listener;
                // later pages append.
                if (adapter == null) {
                    adapter = new AdapterTicketLast(activity, flights,
                            FragmentTicketLast.this);
                    mList.setAdapter(adapter);
                } else {
                    adapter.addTickets(flights);
                    // A view rebuilt from the back stack has a new list without an adapter.
                    if (mList.getAdapter() == null) mList.setAdapter(adapter);
                }

                // a full page of 40 means another page may follow
                if (flights.size() % 40 != 0)
                    mBtnLoad.setVisibility(View.GONE);
                else {
                    mBtnLoad.setVisibility(View.VISIBLE);
                    pageNumber++;
                }
            } catch (Exception ex) {
                HiHoliday.trackException(ex);
            }
        }
    }

    /**
     * Handles the supplier lookup started in onTicketSelected.
     */
    private class FlightDetailListener implements
            SupplierDetailResponseHandler.SupplierDetailListener,
            Callback<ResponseBody> {

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            try {
                // The detail card is hidden before the response is handled, whatever its outcome.
                mCardDetail.setVisibility(View.INVISIBLE);
                if (response.isSuccessful())
                    new SupplierDetailResponseHandler(response, this);
                else {
                    showInfo(mNotResponding, mAlertDrw);
                }
            } catch (Exception ex) {
                HiHoliday.trackException(ex);
                showInfo("دوباره تلاش کنید", mAlertDrw);
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            try {
                mCardDetail.setVisibility(View.INVISIBLE);
                // The card still hides for a cancelled request, but no message is shown.
                if (!call.isCanceled())
                    showInfo(mNotResponding, mAlertDrw);
            } catch (Exception ex) {
                HiHoliday.trackException(ex);
            }
        }

        @Override
        public void onNoData() {
            // The detail card was already hidden in onResponse, so only the message remains.
            showInfo(mNoData, mInfoDrw);
        }

        @Override
        public void onError() {
            showInfo(mNotRespondServer, mInfoDrw);
        }

        @Override
        public void onUnknownError() {
            showInfo("دوباره تلاش کنید", mInfoDrw);
        }

        @Override
        public void onSuccess(SupplierResponse supplierResponse) {
            // Opening still depends on detailCall not being cancelled, checked in
            // openFlightDetail.
            openFlightDetail(supplierResponse);
        }
    }

    private void openFlightDetail(SupplierResponse supplierResponse) {
        try {
            // skip opening when the detail request was cancelled by the user
            if (detailCall == null || !detailCall.isCanceled()) {
                // The detail screen gets the stored ticket under "FlightObject" and its supplier
                // under "SupplierObject".
                Intent intent = new Intent(activity, ActivityFlightDetail.class);
                intent.putExtra("FlightObject", flight);
                intent.putExtra("SupplierObject", supplierResponse.getSupplier());
                startActivity(intent);
                // Slides the new screen in from the bottom with no exit animation for this one.
                activity.overridePendingTransition(R.anim.slide_in_bottom, 0);
            }
        } catch (Exception ex) {
            HiHoliday.trackException(ex);
        }
    }
}
