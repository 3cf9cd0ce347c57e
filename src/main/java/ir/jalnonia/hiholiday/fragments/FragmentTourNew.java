/*
 * Shows a list of tours and, when one is picked, fetches its details and opens a detail screen.
 * onViewCreated starts the list request; TourListCallback hides the loading card and either fills
 * the RecyclerView through AdapterTour or shows a message with the failure layout, from which
 * onTryAgain repeats the request. The adapter reports picks to onTourSelected, which requests the
 * details that TourDetailCallback hands to openTourDetail. Both requests are stored in the single
 * call field, so closing the detail card or destroying the view cancels whichever request was
 * started last.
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
import ir.jalnonia.hiholiday.util.TourListResponseHandler;
import ir.jalnonia.hiholiday.util.TourDetailResponseHandler;
import ir.jalnonia.hiholiday.util.NetworkUtils;
import ir.jalnonia.hiholiday.tours.Tour;
import ir.jalnonia.hiholiday.views.IranSansTextView;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the adapter's TourSelectListener, so taps on a tour row come back to onTourSelected.
 */
public class FragmentTourNew extends android.support.v4.app.Fragment
        implements AdapterTour.TourSelectListener {

    private static final String TAG = FragmentTourNew.class.getSimpleName();

    /**
     * The bound view, drawable and string fields cannot be private, because the binder in the same
     * package assigns and clears them directly.
     */
    @BindView(R.id.ftn_txt_info)
    IranSansTextView mTxtInfo;
    @BindView(R.id.ftn_card)
    CardView mCard;
    @BindView(R.id.ftn_card_detail)
    CardView mCardDetail;
    @BindView(R.id.ftn_list)
    RecyclerView mList;
    @BindView(R.id.ftn_lay_failed)
    RelativeLayout mLayFailed;

    @BindDrawable(R.drawable.bg_toast_info)
    Drawable mInfoDrw;
    @BindDrawable(R.drawable.bg_toast_alert)
    Drawable mAlertDrw;

    // Messages
    @BindString(R.string.toast_no_internet)
    String mNoInternet;
    @BindString(R.string.toast_no_data)
    String mNoData;
    @BindString(R.string.toast_not_respond_server)
    String mNotRespondServer;
    @BindString(R.string.toast_not_responding)
    String mNotResponding;

    private ProgressDialog progressDialog;
    /**
     * activity is captured in onCreate and context in onCreateView; onTryAgain checks the network
     * with activity while onTourSelected uses context.
     */
    private Activity activity;
    private Context context;

    /**
     * page: شماره صفحه
     */
    private int page = 1;

    /**
     * call: برای لغو درخواست دریافت اطلاعات
     */
    private Call<ResponseBody> call;
    /**
     * Created on the first successful list response and reused afterwards.
     */
    private AdapterTour adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If getActivity throws, the error is reported and activity stays null.
        try {
            activity = getActivity();
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;

        // If inflating or binding throws, the error is reported and null is returned instead of a
        // view.
        try {
            view = inflater.inflate(R.layout.fragment_tour_new, container, false);
            ButterKnife.bind(this, view);
            // Assigned only after a successful bind, so a failed inflate also leaves context null.
            context = getContext();
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list request starts before the RecyclerView is configured; 1000, page (1 on first
        // load) and 1 go to TourApi unchanged, and the returned Call is kept so that onDestroyView
        // can cancel it.
        try {
            // دریافت اطلاعات تورها
            call = TourApi.getToursByDisplayMode(1000, page, 1, new TourListCallback());
            // نمایش به صورت فهرست
            mList.setLayoutManager(new LinearLayoutManager(context));
            // Lets the RecyclerView skip resizing itself when only its item contents change.
            mList.setHasFixedSize(true);
            // شنونده لمس پیام
            mTxtInfo.setOnTouchListener(new TourNewTouchHider(this));
            // شنونده پیمایش فهرست
            mList.addOnScrollListener(new TourNewScrollHider(this));
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // ارسال گزارش صفحه
        HiHoliday.trackScreen(TAG);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        try {
            // Cancelling makes Retrofit report the request through onFailure with isCanceled true,
            // which both callbacks use to skip their error messages.
            if (call != null)
                // لغو هرگونه درخواست
                call.cancel();

            if (progressDialog != null)
                // بستن پیام پردازش
                progressDialog.dismiss();
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    @Override
    public void onTourSelected(final Tour tour) {
        try {
            // پنهان کردن اطلاعات
            mTxtInfo.setVisibility(View.INVISIBLE);

            // The detail request replaces call, so from here on onCloseDetailClick and
            // onDestroyView cancel this detail request; offline, only the info-style no-internet
            // message appears and no request starts.
            if (NetworkUtils.isConnected(context)) {
                // دریافت اطلاعات تور
                call = TourApi.getTourDetail(tour.getTourId(), new TourDetailCallback());
                // نمایش پیام پردازش
                mCardDetail.setVisibility(View.VISIBLE);
            }
            // نمایش پیام عدم اتصال به اینترنت
            else showMessage(mNoInternet, mInfoDrw);
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    @OnClick(R.id.ftn_close)
    public void onCloseDetailClick() {
        try {
            // پنهان کردن پیام پردازش
            mCardDetail.setVisibility(View.INVISIBLE);

            // The cancelled request ends in TourDetailCallback.onFailure, which shows nothing
            // because isCanceled is true.
            if (call != null)
                // لغو دریافت اطلاعات تور
                call.cancel();

        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    @OnClick(R.id.ftn_try_again)
    public void onTryAgain() {
        // Connectivity is checked first, so offline the failure layout stays in place and only the
        // no-internet message is added.
        if (NetworkUtils.isConnected(activity)) {
            // The failure layout and message are removed and the loading card is shown again;
            // TourListCallback hides the card when the response arrives.
            mLayFailed.setVisibility(View.GONE);
            mTxtInfo.setVisibility(View.GONE);
            mCard.setVisibility(View.VISIBLE);
            // دریافت دوباره اطلاعات تورها
            call = TourApi.getToursByDisplayMode(1000, page, 1, new TourListCallback());
        } else
            showMessage(mNoInternet, mInfoDrw);
    }

    /**
     * نمایش پیام مورد نظر
     */
    private void showMessage(String message, Drawable drawable) {
        // One text view serves every message: text, background and visibility are set together,
        // with the info drawable for no-internet, no-data and server-error texts and the alert
        // drawable for the rest.
        try {
            mTxtInfo.setText(message);
            mTxtInfo.setBackgroundDrawable(drawable);
            mTxtInfo.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    /**
     * رفتن به صفحه جزئیات تور
     */
    private void openTourDetail(Tour tour) {
        try {
            // Reads the call field, the last request started; once that request has been cancelled
            // the detail screen is not opened.
            if (call != null && call.isCanceled())
                return;

            // رفتن به صفحه جزئیات تور
            final Intent intent = new Intent(activity, ActivityTourDetail.class);

            // Stored under the key TourObject, which the detail activity has to read with the same
            // key; putExtra accepts Tour only as a Serializable or Parcelable value.
            intent.putExtra("TourObject", tour);
            // رفتن به صفحه جزئیات تور
            startActivity(intent);
            // Slides the new screen in from the bottom; 0 gives the leaving screen no animation.
            activity.overridePendingTransition(R.anim.slide_in_bottom, 0);

        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    /**
     * دریافت پاسخ فهرست تورها
     */
    private class TourListCallback implements TourListResponseHandler.TourListListener,
            Callback<ResponseBody> {

        /**
         * Hides the loading card first in every case; a successful HTTP status hands the response
         * to TourListResponseHandler with this object as its listener, and any other status shows
         * the alert message with the failure layout.
         */
        @Override
        public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
            try {
                // پنهان کردن پیام پردازش
                mCard.setVisibility(View.GONE);

                if (response.isSuccessful())
                    // کنترل و بررسی پاسخ دریافتی
                    new TourListResponseHandler(response, this);

                    // نمایش پیام عدم پاسخگویی سرور
                else {
                    showMessage(mNotResponding, mAlertDrw);
                    // نمایش صفحه شکست دریافت
                    mLayFailed.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                // Any exception here, including one thrown inside the response handler, still ends
                // with an alert message and the retry layout.
                HiHoliday.trackException(e);
                // نمایش پیام خطا
                showMessage("لطفا دوباره تلاش کنید", mAlertDrw);
                // نمایش صفحه شکست دریافت
                mLayFailed.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFailure(final Call<ResponseBody> call, final Throwable t) {
            try {
                // A request the fragment cancelled itself leaves the views untouched.
                if (!call.isCanceled()) {
                    // پنهان کردن پیام پردازش
                    mCard.setVisibility(View.GONE);
                    // نمایش پیام عدم پاسخگویی سرور
                    showMessage(mNotResponding, mAlertDrw);
                    // نمایش صفحه شکست دریافت
                    mLayFailed.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }

        /**
         * An empty result gets an info-style message plus the failure layout, so the user can
         * retry from there.
         */
        @Override
        public void onNoData() {
            try {
                showMessage(mNoData, mInfoDrw);
                // نمایش صفحه شکست دریافت
                mLayFailed.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }

        @Override
        public void onError() {
            try {
                showMessage(mNotRespondServer, mInfoDrw);
                // نمایش صفحه شکست دریافت
                mLayFailed.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }

        @Override
        public void onUnknownError() {
            try {
                showMessage(mNotResponding, mAlertDrw);
                // نمایش صفحه شکست دریافت
                mLayFailed.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }

        @Override
        public void onSuccess(final List<Tour> tours) {
            try {

                // The adapter is built only when none exists or the list has none attached;
                // otherwise the new tours are dropped, so a retry after a successful load leaves
                // the shown list unchanged.
                if (adapter == null || mList.getAdapter() == null) {
                    // مقداردهی آداپتور تورها
                    adapter = new AdapterTour(activity, tours, FragmentTourNew.this);
                    // اضافه کردن آداپتور
                    mList.setAdapter(adapter);
                }
            } catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }
    }; // End of TourListCallback

    /**
     * دریافت پاسخ جزئیات تور
     */
    private class TourDetailCallback implements TourDetailResponseHandler.TourDetailListener,
            Callback<ResponseBody> {

        /**
         * Hides the detail card before dispatching, but unlike the list callback it shows no
         * failure layout, so the list stays as it was.
         */
        @Override
        public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
            try {
                // پنهان کردن پیام پردازش
                mCardDetail.setVisibility(View.INVISIBLE);

                if (response.isSuccessful())
                    new TourDetailResponseHandler(response, this);
                    // نمایش پیام عدم پاسخگویی سرور
                else showMessage(mNotResponding, mAlertDrw);

            } catch (Exception e) {

                HiHoliday.trackException(e);
                // نمایش پیام خطا
                showMessage("دوباره تلاش کنید", mAlertDrw);
            }
        }

        /**
         * On a real failure mCard is hidden as well, which also removes the list's loading card if
         * that is still showing.
         */
        @Override
        public void onFailure(final Call<ResponseBody> call, final Throwable t) {
            try {
                // پنهان کردن پیام پردازش
                mCardDetail.setVisibility(View.INVISIBLE);

                // A cancel comes from onCloseDetailClick or onDestroyView(). In that case nothing is shown,
                // because the detail card is already hidden above.
                if (!call.isCanceled()) {
                    // پنهان کردن پیام پردازش
                    mCard.setVisibility(View.GONE);
                    // نمایش پیام عدم پاسخگویی سرور
                    showMessage(mNotResponding, mAlertDrw);
                }
            } catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }

        /**
         * These three handlers have no try block of their own; showMessage catches its own
         * exceptions.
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
         * openTourDetail checks call for cancellation once more before starting the activity.
         */
        @Override
        public void onSuccess(Tour tour) {
            // رفتن به صفحه جزئیات تور
            openTourDetail(tour);
        }
    }; // end of TourDetailCallback
}
