/*
 * Shows the results of a tour search in a RecyclerView, and opens a tour's detail screen when one
 * is picked. onViewCreated reads the search text and starts the list request. ListCallback then
 * hides the loading card and either fills the list through AdapterTour or shows a message together
 * with the retry layout. Picking a tour starts a detail request whose DetailCallback opens
 * ActivityTourDetail on success. Both requests use the single call field, so closing the detail
 * card or destroying the view cancels whichever request started last. Nearly every step catches
 * its exceptions and reports them to HiHoliday.trackException instead of crashing.
 */
package ir.jalnonia.hiholiday.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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

import ir.jalnonia.hiholiday.ActivityTourDetail;
import ir.jalnonia.hiholiday.HiHoliday;
import ir.jalnonia.hiholiday.R;
import ir.jalnonia.hiholiday.adapters.AdapterTour;
import ir.jalnonia.hiholiday.api.TourApi;
import ir.jalnonia.hiholiday.tours.Tour;
import ir.jalnonia.hiholiday.util.TourListResponseHandler;
import ir.jalnonia.hiholiday.util.TourDetailResponseHandler;
import ir.jalnonia.hiholiday.util.NetworkUtils;
import ir.jalnonia.hiholiday.views.IranSansTextView;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the tours found for the search text passed in the arguments under "TS". Selecting a
 * tour fetches its detail and opens ActivityTourDetail.
 */
public class FragmentTourFind extends android.support.v4.app.Fragment
        implements AdapterTour.TourSelectListener {

    private static final String TAG = FragmentTourFind.class.getSimpleName();

    @BindView(R.id.ftf_txt_info)
    IranSansTextView mTxtInfo;
    @BindView(R.id.ftf_card)
    CardView mCard;
    @BindView(R.id.ftf_card_detail)
    CardView mCardDetail;
    @BindView(R.id.ftf_list)
    RecyclerView mList;
    @BindView(R.id.ftf_lay_failed)
    RelativeLayout mLayFailed;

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

    private Activity activity;
    private Context context;
    private String searchText;
    /**
     * Holds the most recent request, whether it is the list search or a detail fetch. Each new
     * request replaces the one stored here, and only the stored one can be cancelled or checked by
     * openTourDetail.
     */
    private Call<ResponseBody> call;
    private AdapterTour adapter;
    private ProgressDialog progressDialog;
    /**
     * Nothing in this class changes this value, so every search, including each retry, asks for
     * page 1.
     */
    private int page = 1;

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
        View view = null;
        try {
            // If inflation or binding throws, the exception is tracked and the method returns
            // null, or returns the view with context left unset.
            view = inflater.inflate(R.layout.fragment_tour_find, container, false);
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
            // A missing "TS" key gives an empty search text. A null arguments bundle throws here,
            // and the tracked exception then skips the request and all of the list setup below.
            searchText = bundle.getString("TS", "");
            call = TourApi.searchTours(1000, page, searchText, new ListCallback());
            mList.setLayoutManager(new LinearLayoutManager(context));
            mList.setHasFixedSize(true);
            mTxtInfo.setOnTouchListener(new TourFindTouchHider(this));
            mList.addOnScrollListener(new TourFindScrollHider(this));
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
            // This cancels only the request still held in call. The dialog is dismissed only if it
            // was ever created.
            if (call != null) call.cancel();
            if (progressDialog != null) progressDialog.dismiss();
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    @Override
    public void onTourSelected(Tour tour) {
        try {
            // Any earlier message is hidden first. The detail card stays visible while the request
            // runs, until DetailCallback hides it on a response or a failure.
            mTxtInfo.setVisibility(View.GONE);
            if (NetworkUtils.isConnected(context)) {
                call = TourApi.getTourDetail(tour.getTourId(), new DetailCallback());
                mCardDetail.setVisibility(View.VISIBLE);
            } else showInfo(mNoInternet, mInfoDrw);
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    @OnClick(R.id.ftf_try_again)
    public void onTryAgain() {
        // This method has no try block of its own, so an exception here reaches the click
        // listener's caller.
        if (NetworkUtils.isConnected(activity)) {
            mLayFailed.setVisibility(View.GONE);
            mTxtInfo.setVisibility(View.GONE);
            mCard.setVisibility(View.VISIBLE);
            // Uses the same size, page and search text as the first search, so this repeats that
            // request.
            call = TourApi.searchTours(1000, page, searchText, new FragmentTourFind.ListCallback());
        } else showInfo(mNoInternet, mInfoDrw);
    }

    @OnClick(R.id.ftf_close)
    public void onCloseDetailClick() {
        try {
            mCardDetail.setVisibility(View.INVISIBLE);
            // Because call now holds the detail request, cancelling it makes
            // DetailCallback.onFailure see a cancelled call and show no message.
            if (call != null) call.cancel();
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    private void showInfo(String message, Drawable drawable) {
        try {
            mTxtInfo.setText(message);
            // The drawable decides the look of the message, using the info background for notices
            // and the alert background for errors.
            mTxtInfo.setBackgroundDrawable(drawable);
            mTxtInfo.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    private void openTourDetail(Tour tour) {
        try {
            // Nothing is opened once the detail request has been cancelled
            if (call == null || !call.isCanceled()) {
                Intent intent = new Intent(activity, ActivityTourDetail.class);
                intent.putExtra("TourObject", tour);
                startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_bottom, 0);
            }
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    private class ListCallback implements TourListResponseHandler.TourListListener, Callback<ResponseBody> {

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            try {
                // The loading card is hidden for every response, successful or not, before the
                // result is handled.
                mCard.setVisibility(View.GONE);
                // Only a successful HTTP status reaches TourListResponseHandler, which is given
                // this listener. Any other status shows the alert together with the retry layout.
                if (response.isSuccessful()) new TourListResponseHandler(response, this);
                else {
                    showInfo(mNotResponding, mAlertDrw);
                    mLayFailed.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                HiHoliday.trackException(e);
                // When handling the response throws, this fixed message is shown with the alert
                // background, and the retry layout is offered.
                showInfo("لطفا دوباره تلاش کنید", mAlertDrw);
                mLayFailed.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            try {
                // A cancelled request changes nothing on screen, so leaving the screen while a
                // search is running shows no error.
                if (!call.isCanceled()) {
                    mCard.setVisibility(View.GONE);
                    showInfo(mNotResponding, mAlertDrw);
                    mLayFailed.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }

        @Override
        public void onNoData() {
            try {
                // Apart from its text and background, each outcome from the handler ends like a
                // failed response, with the retry layout shown.
                showInfo(mNoData, mInfoDrw);
                mLayFailed.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }

        @Override
        public void onError() {
            try {
                showInfo(mNotRespondServer, mInfoDrw);
                mLayFailed.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }

        @Override
        public void onUnknownError() {
            try {
                showInfo(mNotResponding, mAlertDrw);
                mLayFailed.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }

        @Override
        public void onSuccess(List<Tour> tourList) {
            try {
                // Only the first success on a view builds the adapter, so a later successful retry
                // leaves the list as it is; a view rebuilt from the back stack gets a new one.
                if (adapter == null || mList.getAdapter() == null) {
                    adapter = new AdapterTour(activity, tourList, FragmentTourFind.this);
                    mList.setAdapter(adapter);
                }
            } catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }
    }

    private class DetailCallback implements TourDetailResponseHandler.TourDetailListener, Callback<ResponseBody> {

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            try {
                // The detail card is hidden as soon as any response arrives. A failed status shows
                // only the alert, with no retry layout, because retrying applies to the list.
                mCardDetail.setVisibility(View.INVISIBLE);
                if (response.isSuccessful()) new TourDetailResponseHandler(response, this);
                else showInfo(mNotResponding, mAlertDrw);
            } catch (Exception e) {
                HiHoliday.trackException(e);
                // This is a fixed message, different from the list's, shown when handling the
                // detail response throws.
                showInfo("دوباره تلاش کنید", mAlertDrw);
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            try {
                mCardDetail.setVisibility(View.INVISIBLE);
                // A cancel from onCloseDetailClick or onDestroyView lands here, so it hides the
                // card without showing an error message.
                if (!call.isCanceled()) {
                    mCard.setVisibility(View.GONE);
                    showInfo(mNotResponding, mAlertDrw);
                }
            } catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }

        @Override
        public void onNoData() {
            // These three handlers have no try block, and unlike ListCallback they leave the retry
            // layout hidden.
            showInfo(mNoData, mInfoDrw);
        }

        @Override
        public void onError() {
            showInfo(mNotRespondServer, mInfoDrw);
        }

        @Override
        public void onUnknownError() {
            showInfo(mNotResponding, mAlertDrw);
        }

        @Override
        public void onSuccess(Tour tour) {
            // openTourDetail still checks the shared call field before starting the activity.
            openTourDetail(tour);
        }
    }
}
