/*
 * Lists tours fetched from TourApi and opens a detail screen for the one the user picks.
 * onViewCreated starts the list request, whose ToursCallback hands successful responses to
 * TourListResponseHandler and fills the RecyclerView; picking a row starts a detail request, whose
 * DetailCallback opens ActivityTourDetail on success. Both requests share the call field, so
 * closing the detail card or destroying the view cancels whichever request is the latest. Failures
 * end in showMessage, which uses mTxtInfo as a notice, and each step catches exceptions and
 * reports them through HiHoliday.trackException.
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

import okhttp3.ResponseBody;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentTourSpecial extends android.support.v4.app.Fragment
        implements AdapterTour.TourSelectListener {

    private static final String logTag = FragmentTourSpecial.class.getSimpleName();

    /**
     * Saved in onCreate; used for the connectivity check in onTryAgain, for the adapter and for
     * starting the detail activity.
     */
    private Activity activity;

    /**
     * Saved in onCreateView after binding; used for the layout manager and the connectivity check
     * in onTourSelected.
     */
    private Context context;

    /**
     * Not changed anywhere in this class, so each list request passes 1 here.
     */
    private int page = 1;

    private AdapterTour adapter;

    /**
     * Latest request, list or detail; each new request overwrites it, so the cancel in
     * onCloseDetailClick and onDestroyView reaches only the most recent one.
     */
    private Call<ResponseBody> call;

    private ProgressDialog progressDialog;

    /**
     * Made visible by onTryAgain while the list request runs and hidden by ToursCallback once it
     * answers.
     */
    @BindView(R.id.fts_card)
    CardView mCard;
    /**
     * Shown after a failed, empty or erroneous list load and hidden again by onTryAgain.
     */
    @BindView(R.id.fts_lay_failed)
    RelativeLayout mLayFailed;
    /**
     * Filled and shown by showMessage; onTourSelected and onTryAgain hide it before starting a new
     * request.
     */
    @BindView(R.id.fts_txt_info)
    IranSansTextView mTxtInfo;

    @BindView(R.id.fts_list)
    RecyclerView mList;

    /**
     * Visible while a detail request runs; DetailCallback's response and failure paths and
     * onCloseDetailClick hide it.
     */
    @BindView(R.id.fts_card_detail)
    CardView mCardDetail;

    /**
     * These four strings and the two drawables below are the notice texts and backgrounds passed
     * to showMessage.
     */
    @BindString(R.string.toast_not_responding)
    String mNotResponding;
    @BindString(R.string.toast_not_respond_server)
    String mNotRespondServer;
    @BindString(R.string.toast_no_data)
    String mNoData;
    @BindString(R.string.toast_no_internet)
    String mNoInternet;
    @BindDrawable(R.drawable.bg_toast_alert)
    Drawable mAlertDrw;
    @BindDrawable(R.drawable.bg_toast_info)
    Drawable mInfoDrw;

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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = null;

        try {
            view = inflater.inflate(R.layout.fragment_tour_special, container, false);

            // Binding must follow inflation because it looks the views up inside the inflated
            // layout; if either step throws, null is returned.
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
            // Unlike onTryAgain, this first load does not check connectivity before sending the
            // request.
            call = TourApi.getToursByDisplayMode(1000,page,1, new ToursCallback());

            mList.setLayoutManager(new LinearLayoutManager(context));

            mList.setHasFixedSize(true);

            mTxtInfo.setOnTouchListener(new TourSpecialTouchHider(this));

            mList.addOnScrollListener(new TourSpecialScrollHider(this));
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        HiHoliday.trackScreen(logTag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        try {
            // The callbacks check isCanceled in onFailure, so a request cancelled here shows no
            // error notice.
            if (call != null) {
                call.cancel();
            }

            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    @Override
    public void onTourSelected(Tour tour) {

        try {

            mTxtInfo.setVisibility(View.INVISIBLE);

            if (NetworkUtils.isConnected(context)) {
                // Replaces call, so from here on closing or destroying the view cancels the detail
                // request, not the list request.
                call = TourApi.getTourDetail(tour.getTourId(), new DetailCallback());

                mCardDetail.setVisibility(View.VISIBLE);

            } else {
                showMessage(mNoInternet, mInfoDrw);
            }

        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    /**
     * Resets the failed state and reloads with the same arguments as onViewCreated, but only when
     * connected; offline it only shows the no-internet notice.
     */
    @OnClick(R.id.fts_try_again)
    public void onTryAgain() {

        if (NetworkUtils.isConnected(activity)) {

            mLayFailed.setVisibility(View.GONE);

            mTxtInfo.setVisibility(View.GONE);

            mCard.setVisibility(View.VISIBLE);

            call = TourApi.getToursByDisplayMode(1000,page,1,new ToursCallback());
        } else {
            showMessage(mNoInternet, mInfoDrw);
        }
    }

    /**
     * Hides the detail card and cancels the latest request; openDetailActivity checks for that
     * cancel, so a detail answer arriving afterwards opens nothing.
     */
    @OnClick(R.id.fts_close)
    public void onCloseDetailClick() {
        try {
            mCardDetail.setVisibility(View.INVISIBLE);

            if (call != null) {
                call.cancel();
            }

        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    /**
     * Sets text, then background, then visibility; for example, going offline in onTourSelected
     * shows mNoInternet on mInfoDrw.
     */
    private void showMessage(String message, Drawable drawable) {
        try {
            mTxtInfo.setText(message);

            mTxtInfo.setBackgroundDrawable(drawable);

            mTxtInfo.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    private void openDetailActivity(Tour tour) {
        try {
            // Do not open the detail once its request has been cancelled
            if (call != null && call.isCanceled()) {
                return;
            }

            // The tour travels under the key TourObject, which ActivityTourDetail must read with
            // the same key; putExtra needs Tour to be Parcelable or Serializable.
            Intent intent = new Intent(activity, ActivityTourDetail.class);

            intent.putExtra("TourObject", tour);

            // Start ActivityTourDetail
            startActivity(intent);

            // Must follow startActivity; the new screen slides in from the bottom, and 0 gives
            // this screen no exit animation.
            activity.overridePendingTransition(R.anim.slide_in_bottom, 0);

        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    /**
     * Handles the list request. A successful response goes to TourListResponseHandler along with
     * this listener.
     */
    private class ToursCallback implements
            TourListResponseHandler.TourListListener,Callback<ResponseBody> {

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            try {
                // Hidden on every response, successful or not, before the outcome is handled.
                mCard.setVisibility(View.GONE);

                if (response.isSuccessful()) {
                    // The handler reports its result back through this object's TourListListener
                    // methods.
                    new TourListResponseHandler (response, this);
                } else {
                    showMessage(mNotResponding, mAlertDrw);

                    mLayFailed.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                HiHoliday.trackException(e);

                // Shows a fixed literal message here instead of one of the bound strings.
                showMessage("لطفا دوباره تلاش کنید", mAlertDrw);

                mLayFailed.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {

            try {
                // A request cancelled by onDestroyView or onCloseDetailClick leaves the screen
                // unchanged.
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
                showMessage(mNoData, mInfoDrw);

                mLayFailed.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }

        /**
         * A server-side error gets mNotRespondServer on the info background, while network
         * failures use mAlertDrw.
         */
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
                showMessage(mNotResponding, mAlertDrw);

                mLayFailed.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }

        @Override
        public void onSuccess(List<Tour> tours) {
            try {
                // Only the first successful load on a view creates the adapter; later results are
                // dropped.
                if (adapter == null || mList.getAdapter() == null) {

                    // The adapter gets this fragment as its TourSelectListener, so picking a row
                    // calls onTourSelected.
                    adapter = new AdapterTour(activity, tours, FragmentTourSpecial.this);

                    mList.setAdapter(adapter);
                }
            } catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }
    }

    /**
     * Handles the detail request for one tour. A successful response goes to
     * TourDetailResponseHandler along with this listener.
     */
    private class DetailCallback implements TourDetailResponseHandler.TourDetailListener,
            Callback<ResponseBody> {

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            try {
                // The detail card is hidden before the response is inspected, whatever the
                // outcome.
                mCardDetail.setVisibility(View.INVISIBLE);

                if (response.isSuccessful()) {
                    new TourDetailResponseHandler(response, this);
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

                // The detail card is hidden in either case, but only a failure that was not
                // cancelled hides mCard and shows a notice.
                if (!call.isCanceled()) {

                    mCard.setVisibility(View.GONE);

                    showMessage(mNotResponding, mAlertDrw);
                }
            } catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }

        /**
         * These three outcomes only show a notice; unlike ToursCallback, they leave mLayFailed as
         * it is.
         */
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
            showMessage(mNotResponding, mAlertDrw);
        }

        /**
         * Goes through openDetailActivity, which drops the result if the request was cancelled in
         * the meantime.
         */
        @Override
        public void onSuccess(Tour tour) {
            openDetailActivity(tour);
        }
    }


}
