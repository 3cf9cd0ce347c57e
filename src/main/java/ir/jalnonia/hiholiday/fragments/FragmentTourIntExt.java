/*
 * Shows a list of tours of one type and opens a detail screen for a chosen tour, driving both
 * through network requests and switching info, loading and failure views as responses arrive.
 * onViewCreated starts the list request. TourListCallback hides the loading card and either passes
 * the body to TourListResponseHandler with itself as listener, or shows an error and the failure
 * layout with its retry button. Selecting a row shows the detail card and starts a detail request,
 * and DetailCallback opens ActivityTourDetail on success. Both requests share the tourCall field,
 * so cancelling it in onDestroyView or from the close button affects only the latest one.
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

public class FragmentTourIntExt extends android.support.v4.app.Fragment implements AdapterTour.TourSelectListener {
    /**
     * These fields are filled by ButterKnife.bind in onCreateView and are null before it runs.
     */
    @BindView(R.id.ftie_txt_info)
    IranSansTextView mTxtInfo;
    @BindView(R.id.ftie_card)
    CardView mCard;
    @BindView(R.id.ftie_card_detail)
    CardView mCardDetail;
    @BindView(R.id.ftie_list)
    RecyclerView mList;
    @BindView(R.id.ftie_lay_failed)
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

    private static final String TAG = FragmentTourIntExt.class.getSimpleName();

    /**
     * This is captured in onCreateView from getContext and used for the layout manager and the
     * connectivity check in onTourSelected.
     */
    private Context context;
    /**
     * This is taken in onCreate and used for the retry connectivity check, the adapter, and
     * starting the detail activity.
     */
    private Activity activity;
    /**
     * This holds whichever request started last, list or detail; each new request replaces it
     * without cancelling the previous one.
     */
    private Call<ResponseBody> tourCall;
    private ProgressDialog progressDialog;
    private AdapterTour adapter;
    /**
     * This starts at 1 and nothing in this class changes it, so every list request asks for the
     * first page.
     */
    private int page = 1;
    private int tourType;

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
            // If inflation or binding throws, the error is reported and null is returned, so the
            // fragment ends up with no view.
            view = inflater.inflate(R.layout.fragment_tour_int_ext, container, false);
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
            // tour type passed in the arguments, 3 when missing
            tourType = getArguments().getInt("TS", 3);
            // Any exception in these steps, such as a missing arguments bundle, is reported and
            // skips the remaining setup lines, including the layout manager and listeners.
            tourCall = TourApi.getToursByType(1000, page, tourType, new TourListCallback());
            mList.setLayoutManager(new LinearLayoutManager(context));
            mList.setHasFixedSize(true);

            mTxtInfo.setOnTouchListener(new TourIntExtTouchHider(this));
            mList.addOnScrollListener(new TourIntExtScrollHider(this));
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
            // Only the request held in tourCall is cancelled; a list request already replaced by a
            // detail request keeps running.
            if (tourCall != null)
                tourCall.cancel();
            if (progressDialog != null)
                progressDialog.dismiss();
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    @Override
    public void onTourSelected(Tour tourObject) {
        try {
            // Any earlier message is hidden first; without a connection no request starts and the
            // detail card stays as it was.
            mTxtInfo.setVisibility(View.GONE);
            if (NetworkUtils.isConnected(context)) {
                tourCall = TourApi.getTourDetail(tourObject.getTourId(), new DetailCallback());
                // The detail card stays visible while the request runs; DetailCallback hides it
                // again when the request answers or fails.
                mCardDetail.setVisibility(View.VISIBLE);
            } else {
                showMessage(mNoInternet, mInfoDrw);
            }
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    @OnClick(R.id.ftie_try_again)
    public void onTryAgain() {
        // Retries keep the same page and tourType, so the request matches the first one.
        if (NetworkUtils.isConnected(activity)) {
            mLayFailed.setVisibility(View.GONE);
            mTxtInfo.setVisibility(View.GONE);
            mCard.setVisibility(View.VISIBLE);
            tourCall = TourApi.getToursByType(1000, page, tourType, new TourListCallback());
        } else {
            showMessage(mNoInternet, mInfoDrw);
        }
    }

    @OnClick(R.id.ftie_close)
    public void onCloseDetailClick() {
        try {
            // Hiding the card and then cancelling makes DetailCallback.onFailure see a cancelled
            // call, so no message appears and openTourDetail is not reached.
            mCardDetail.setVisibility(View.INVISIBLE);
            if (tourCall != null)
                tourCall.cancel();
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    private void showMessage(String msg, Drawable drawable) {
        try {
            // Every message goes through this one text view, so a new message replaces the old
            // text and background.
            mTxtInfo.setText(msg);
            mTxtInfo.setBackgroundDrawable(drawable);
            mTxtInfo.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    private void openTourDetail(Tour tourObject) {
        try {
            // skip opening when the detail request was cancelled by the user
            if (tourCall == null || !tourCall.isCanceled()) {
                // The chosen tour is passed to ActivityTourDetail as the TourObject extra.
                Intent intent = new Intent(activity, ActivityTourDetail.class);
                intent.putExtra("TourObject", tourObject);
                startActivity(intent);
                // The new screen slides in from the bottom, and 0 gives this screen no exit
                // animation.
                activity.overridePendingTransition(R.anim.slide_in_bottom, 0);
            }
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    /**
     * Handles the list request: Retrofit delivers the HTTP result to onResponse or onFailure, and
     * this object is also given to TourListResponseHandler as its listener. Each listener method
     * ends in a message, the failure layout, or a new adapter.
     */
    private class TourListCallback implements TourListResponseHandler.TourListListener, Callback<ResponseBody> {
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            try {
                // The loading card goes away for any HTTP response, successful or not; only a
                // non-2xx status shows the failure layout directly.
                mCard.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    new TourListResponseHandler(response, this);
                } else {
                    showMessage(mNotResponding, mAlertDrw);
                    mLayFailed.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                HiHoliday.trackException(e);
                // An exception while handling the response shows a fixed literal message in place
                // of a string resource, along with the failure layout for retry.
                showMessage("لطفا دوباره تلاش کنید", mAlertDrw);
                mLayFailed.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            try {
                // A call cancelled by onDestroyView() or the close button also ends here. It is left silent
                // because the request was ended on purpose.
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
                // The no-data and server-error cases use the info background, while the
                // unknown-error case uses the alert background; every case shows the retry layout.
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
                showMessage(mNotResponding, mAlertDrw);
                mLayFailed.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }
        @Override
        public void onSuccess(List<Tour> tours) {
            try {
                // The adapter is built once a view. A later successful response, for example after
                // try again, leaves the existing list unchanged.
                if (adapter == null || mList.getAdapter() == null) {
                    // The adapter reports taps to onTourSelected through this fragment, which it
                    // receives as its TourSelectListener.
                    adapter = new AdapterTour(activity, tours, FragmentTourIntExt.this);
                    mList.setAdapter(adapter);
                }
            } catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }
    }

    /**
     * Handles the detail request; unlike the list callback, it never shows the failure layout, so
     * errors only leave a message in mTxtInfo.
     */
    private class DetailCallback implements TourDetailResponseHandler.TourDetailListener, Callback<ResponseBody> {

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            try {
                // The detail card is hidden before the body is parsed, whatever the outcome.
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
                if (!call.isCanceled()) {
                    // A real failure also hides mCard, the card shown while the list loads.
                    mCard.setVisibility(View.GONE);
                    showMessage(mNotResponding, mAlertDrw);
                }
            } catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }

        @Override
        public void onNoData() {
            // These methods have no try block of their own, since showMessage already catches its
            // errors.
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

        @Override
        public void onSuccess(Tour tourObject) {
            // The parsed tour is passed straight on; mTxtInfo was already hidden when the tour was
            // selected.
            openTourDetail(tourObject);
        }
    }
}
