/*
 * Shows job opportunities fetched through JobApi in pages of 40, in either a browse mode or a
 * search mode. Both modes share the page counter, the current call and a footer with a load-more
 * button and progress bar. onViewCreated adds the footer and starts the first browse request, and
 * search, loadMore and onTryAgain issue later ones. Each response goes to a BrowseCallback or
 * SearchCallback, which hands a successful body to OpportunityListResponseHandler and is answered
 * through onSuccess, onNoData, onError or onUnknownError. The host activity, cast to
 * LoadingController in onAttach, is told when to show its loading indicator and when loading is
 * enabled.
 */
package ir.jalnonia.hiholiday.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import ir.jalnonia.hiholiday.HiHoliday;
import ir.jalnonia.hiholiday.R;
import ir.jalnonia.hiholiday.adapters.AdapterOpportunityList;
import ir.jalnonia.hiholiday.api.JobApi;
import ir.jalnonia.hiholiday.holders.JobInfoViewHolder;
import ir.jalnonia.hiholiday.model.job.Opportunity;
import ir.jalnonia.hiholiday.util.OpportunityListResponseHandler;
import ir.jalnonia.hiholiday.util.NetworkUtils;
import ir.jalnonia.hiholiday.util.UiHelper;
import ir.jalnonia.hiholiday.views.IranSansButton;
import ir.jalnonia.hiholiday.views.IranSansTextView;

import okhttp3.ResponseBody;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentJobOpportunity extends Fragment {
    public static final String TAG = FragmentJobOpportunity.class.getSimpleName();
    /**
     * The most recent request. Each new request replaces it; onDestroyView cancels it, and search
     * cancels it before starting a new one.
     */
    private Call<ResponseBody> call;
    /**
     * Holds only the last page received, not the whole list; the adapters accumulate the rows.
     */
    private List<Opportunity> opportunities;
    /**
     * Set to true only in search. From then on, retries, load-more and item clicks use the search
     * API and searchAdapter.
     */
    private boolean searching = false;
    private String query="";
    /**
     * The 1-based page the next request asks for. onSuccess advances it only when exactly a
     * multiple of 40 items arrived, and search resets it to 1; 40 items on page 1 make it 2, while
     * 25 items leave it at 1 and hide the load-more button.
     */
    private int page = 1;
    /**
     * Captured in onCreate and used for inflation, network checks, adapters and dialogs.
     */
    private Activity activity;
    private IranSansButton loadMoreButton;
    private ProgressBar progressBar;
    /**
     * Null until onAttach casts the host activity, and null again after onDetach.
     */
    private LoadingController listener;
    /**
     * browseAdapter is created on the first browse success and appended to afterwards;
     * searchAdapter is created on the first page-1 search result.
     */
    private AdapterOpportunityList browseAdapter;
    private AdapterOpportunityList searchAdapter;
    /**
     * The drawables, strings and views below are filled by FragmentJobOpportunity$$ViewBinder when
     * ButterKnife.bind runs in onCreateView.
     */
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

    @BindView(R.id.fjo_card)
    CardView mCard;
    @BindView(R.id.fjo_list)
    ListView mList;
    @BindView(R.id.fjo_txt_info)
    IranSansTextView mTxtInfo;
    @BindView(R.id.fjo_try_again)
    IranSansButton mBtnTry;
    @BindView(R.id.fjo_lay_failed)
    RelativeLayout mLayFailed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any failure here is only tracked, and activity stays null.
        try {
            activity = getActivity();
        } catch (Exception ex) {
            HiHoliday.trackException(ex);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = null;
        try {
            rootView = inflater.inflate(R.layout.fragment_job_opportunity, container, false);
            // If inflation or binding throws, the exception is tracked and null is returned, so
            // the fragment then has no view.
            ButterKnife.bind(this, rootView);
        } catch (Exception ex) {
            HiHoliday.trackException(ex);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // JobOpportunityTouchHider and JobOpportunityScrollHider receive this fragment.
            mTxtInfo.setOnTouchListener(new JobOpportunityTouchHider(this));
            mList.setOnScrollListener(new JobOpportunityScrollHider(this));

            // ساخت فوتر
            View footer = LayoutInflater.from(activity).inflate(R.layout.list_footer, null, false);

            // افزودن فوتر به لیست
            mList.addFooterView(footer);

            // گرفتن رفرنس ها از فوتر
            loadMoreButton = (IranSansButton) footer.findViewById(R.id.lf_btn_loader);
            // The footer views are kept in fields so loadMore and both callbacks can swap the
            // button and progress bar.
            progressBar = (ProgressBar) footer.findViewById(R.id.lf_progressBar_loadMore);

            // ست کردن کلیک برای لود بیشتر
            loadMoreButton.setOnClickListener(new JobOpportunityClick(this));

            // دریافت لیست
            call = JobApi.getOpportunities(40, page, new BrowseCallback());

            // Loading stays disabled until a callback enables it again.
            listener.setLoadingEnabled(false);
        } catch (Exception ex) {
            HiHoliday.trackException(ex);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        HiHoliday.trackScreen(TAG);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an Activity context is cast. If it does not implement LoadingController, the failed
        // cast is tracked and listener stays null.
        if (context instanceof Activity) {
            try {
                listener = (LoadingController) context;
            } catch (Exception ex) {
                HiHoliday.trackException(ex);
            }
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
            // A cancelled call reaches onFailure, where the isCanceled check keeps the callback
            // from touching views that no longer exist.
            if (call != null) {
                call.cancel();
            }
        } catch (Exception ex) {
            HiHoliday.trackException(ex);
        }
    }

    @OnClick(R.id.fjo_try_again)
    public void onTryAgain() {
        // Reissues the request for the current page in whichever mode is active. Offline, it only
        // shows the no-internet message and leaves the failed layout as it was.
        if (NetworkUtils.isConnected(activity)) {
            listener.setLoadingEnabled(false);
            mLayFailed.setVisibility(View.GONE);
            mTxtInfo.setVisibility(View.GONE);
            if(searching){
                mLayFailed.setVisibility(View.GONE);
                // A search retry shows the activity's loading indicator, which SearchCallback
                // hides on response.
                listener.setLoadingVisibility(View.VISIBLE);
                call = JobApi.searchOpportunities(40, page, query, new SearchCallback());
            } else {
                // A browse retry shows mCard instead, which BrowseCallback.onResponse hides
                // whatever the outcome.
                mCard.setVisibility(View.VISIBLE);
                call = JobApi.getOpportunities(40, page, new BrowseCallback());
            }
        } else {
            showMessage(mNoInternet, mInfoDrw);
        }
    }

    @OnItemClick(R.id.fjo_list)
    public void onListItemClick(int position) {
        try {
            LayoutInflater inflater = activity.getLayoutInflater();
            View view = inflater.inflate(R.layout.layout_job_complete_info, null);
            ViewHolder viewHolder = new ViewHolder(view);
            DialogPlus dialog = DialogPlus.newDialog(activity)
                    .setBackgroundColorResId(android.R.color.transparent)
                    .setContentHolder(viewHolder)
                    .setGravity(Gravity.CENTER)
                    .create();
            // The view is read back from the dialog after create, and that view is the one
            // JobInfoViewHolder fills before the dialog is shown.
            view = dialog.getHolderView();
            new JobInfoViewHolder(activity , view).bind(searching ? searchAdapter.getOpportunity(position) : browseAdapter.getOpportunity(position));
            dialog.show();
        } catch (Exception ex) {
            HiHoliday.trackException(ex);
        }
    }

    /**
     * Requests the page that the previous onSuccess already advanced to, in the active mode. The
     * footer button is swapped for the progress bar while the request runs.
     */
    public void loadMore(){
        try{
            loadMoreButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            mTxtInfo.setVisibility(View.GONE);
            listener.setLoadingEnabled(false);
            if (NetworkUtils.isConnected(activity)) {
                if(searching) call = JobApi.searchOpportunities(40, page, query, new SearchCallback());
                else call = JobApi.getOpportunities(40, page, new BrowseCallback());
            } else {
                showMessage(mNoInternet, mInfoDrw);
                // No request went out, so the footer and loading are given back for a retry.
                progressBar.setVisibility(View.GONE);
                loadMoreButton.setVisibility(View.VISIBLE);
                listener.setLoadingEnabled(true);
            }
        } catch (Exception ex){
            HiHoliday.trackException(ex);
        }
    }

    /**
     * Reuses mTxtInfo for every notice. Callers pass the info drawable for offline, no-data and
     * server-error notices, and the alert drawable for failed or unreadable responses.
     */
    private void showMessage(String message, Drawable drawable) {
        try {
            mTxtInfo.setText(message);
            mTxtInfo.setBackgroundDrawable(drawable);
            mTxtInfo.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            HiHoliday.trackException(ex);
        }
    }

    /**
     * Handles browse responses. Failures on page 1 reveal mLayFailed and its try-again button; on
     * later pages they bring back the load-more button and re-enable loading so the user can
     * request the same page again.
     */
    private class BrowseCallback implements OpportunityListResponseHandler.OpportunityListListener, Callback<ResponseBody> {

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            try {
                // mCard and the footer progress bar are hidden first, whatever the outcome.
                mCard.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    // The handler receives this object as its OpportunityListListener and answers through
                    // the methods below.
                    new OpportunityListResponseHandler(response, this);
                } else {
                    showMessage(mNotResponding, mAlertDrw);
                    if (page == 1) mLayFailed.setVisibility(View.VISIBLE);
                    else {
                        loadMoreButton.setVisibility(View.VISIBLE);
                        listener.setLoadingEnabled(true);
                    }
                }
            } catch (Exception ex) {
                // A throw anywhere above gets the same handling as an unsuccessful response, so
                // the screen is left in a retryable state.
                HiHoliday.trackException(ex);
                showMessage(mNotResponding, mAlertDrw);
                if (page == 1) mLayFailed.setVisibility(View.VISIBLE);
                else {
                    loadMoreButton.setVisibility(View.VISIBLE);
                    listener.setLoadingEnabled(true);
                }
            }
        }


        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            try {
                // Calls cancelled by onDestroyView or by a new search are ignored entirely.
                if (!call.isCanceled()) {
                    mCard.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    if (page == 1) mLayFailed.setVisibility(View.VISIBLE);
                    else {
                        loadMoreButton.setVisibility(View.VISIBLE);
                        listener.setLoadingEnabled(true);
                    }
                    showMessage(mNotResponding, mAlertDrw);
                }
            } catch (Exception ex) {
                HiHoliday.trackException(ex);
            }
        }

        @Override
        public void onNoData() {
            try {
                // On later pages loading is enabled again; the load-more button stays hidden as
                // loadMore left it.
                showMessage(mNoData, mInfoDrw);
                if (page != 1) listener.setLoadingEnabled(true);
            } catch (Exception ex) {
                HiHoliday.trackException(ex);
            }
        }

        @Override
        public void onError() {
            try {
                // An error reported by the server uses the info drawable, unlike the alert
                // drawable used for failed responses.
                showMessage(mNotRespondServer, mInfoDrw);
                if (page == 1) mLayFailed.setVisibility(View.VISIBLE);
                else {
                    progressBar.setVisibility(View.GONE);
                    loadMoreButton.setVisibility(View.VISIBLE);
                    listener.setLoadingEnabled(true);
                }
            } catch (Exception ex) {
                HiHoliday.trackException(ex);
            }
        }

        @Override
        public void onUnknownError() {
            try {
                showMessage(mNotResponding, mAlertDrw);
                if (page == 1) mLayFailed.setVisibility(View.VISIBLE);
                else {
                    loadMoreButton.setVisibility(View.VISIBLE);
                    listener.setLoadingEnabled(true);
                }
            } catch (Exception ex) {
                HiHoliday.trackException(ex);
            }
        }

        @Override
        public void onSuccess(List<Opportunity> opportunities) {
            try {
                FragmentJobOpportunity.this.opportunities = opportunities;
                if (browseAdapter == null) {
                    browseAdapter = new AdapterOpportunityList(activity, FragmentJobOpportunity.this.opportunities);
                    mList.setAdapter(browseAdapter);
                } else browseAdapter.addOpportunities(FragmentJobOpportunity.this.opportunities);
                // A view rebuilt from the back stack has a new list without an adapter.
                if (mList.getAdapter() == null) mList.setAdapter(browseAdapter);
                if (FragmentJobOpportunity.this.opportunities.size() % 40 != 0)
                    loadMoreButton.setVisibility(View.GONE);
                else {
                    loadMoreButton.setVisibility(View.VISIBLE);
                    page += 1;
                }
                // Loading is re-enabled only after the list and footer reflect the new page.
                listener.setLoadingEnabled(true);
            } catch (Exception ex) {
                HiHoliday.trackException(ex);
            }
        }
    }

    /**
     * Starts a new search from page 1 with the trimmed text. The list, failed layout and info text
     * are hidden until a result arrives.
     */
    public void search(CharSequence text){
        try{
            page = 1;
            searching = true;
            query = text.toString().trim();
            mList.setVisibility(View.GONE);
            mLayFailed.setVisibility(View.GONE);
            mTxtInfo.setVisibility(View.GONE);
            if (NetworkUtils.isConnected(activity)) {
                // Cancelling the previous call means its callback sees isCanceled and leaves the
                // screen to this search.
                if (call != null) call.cancel();
                listener.setLoadingVisibility(View.VISIBLE);
                call = JobApi.searchOpportunities( 40, page, query , new SearchCallback() );
            } else {
                // Offline, a toast is shown instead of the info text, and mLayFailed is revealed
                // so the search can be retried.
                UiHelper.showToast(activity, mNoInternet, Toast.LENGTH_SHORT);
                mLayFailed.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex){
            HiHoliday.trackException(ex);
        }
    }

    /**
     * Handles search responses. Unlike BrowseCallback, it hides the activity's loading indicator
     * and re-enables loading at the start of every response rather than in each outcome.
     */
    private class SearchCallback implements OpportunityListResponseHandler.OpportunityListListener, Callback<ResponseBody> {

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            try {
                listener.setLoadingVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                listener.setLoadingEnabled(true);
                if (response.isSuccessful()) {
                    new OpportunityListResponseHandler(response, this);
                } else {
                    showMessage(mNotResponding, mAlertDrw);
                    if (page == 1) mLayFailed.setVisibility(View.VISIBLE);
                    else loadMoreButton.setVisibility(View.VISIBLE);
                }
            } catch (Exception ex) {
                HiHoliday.trackException(ex);
                // Here a fixed literal message is shown rather than one of the bound strings.
                showMessage("لطفا دوباره تلاش کنید", mAlertDrw);
                if (page == 1) mLayFailed.setVisibility(View.VISIBLE);
                else loadMoreButton.setVisibility(View.VISIBLE);
            }
        }



        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            try{
                // Calls cancelled by a newer search or by onDestroyView are ignored.
                if (!call.isCanceled()) {
                    listener.setLoadingVisibility(View.GONE);
                    listener.setLoadingEnabled(true);
                    progressBar.setVisibility(View.GONE);
                    if (page == 1) mLayFailed.setVisibility(View.VISIBLE);
                    else loadMoreButton.setVisibility(View.VISIBLE);
                    showMessage(mNotResponding, mAlertDrw);
                }
            } catch (Exception ex){
                HiHoliday.trackException(ex);
            }
        }

        @Override
        public void onNoData() {
            try{
                // On page 1 there are no results, so the failed layout is shown. On later pages
                // there is nothing more to load, so the button is hidden.
                if (page == 1) mLayFailed.setVisibility(View.VISIBLE);
                else loadMoreButton.setVisibility(View.GONE);
                showMessage(mNoData, mInfoDrw);
            } catch (Exception ex){
                HiHoliday.trackException(ex);
            }
        }

        @Override
        public void onError() {
            try{
                if (page == 1) mLayFailed.setVisibility(View.VISIBLE);
                else loadMoreButton.setVisibility(View.VISIBLE);
                showMessage(mNotRespondServer, mInfoDrw);
            } catch (Exception ex){
                HiHoliday.trackException(ex);
            }
        }

        @Override
        public void onUnknownError() {
            try{
                showMessage(mNotResponding, mAlertDrw);
                if (page == 1) mLayFailed.setVisibility(View.VISIBLE);
                else loadMoreButton.setVisibility(View.VISIBLE);
            } catch (Exception ex){
                HiHoliday.trackException(ex);
            }
        }

        @Override
        public void onSuccess(List<Opportunity> opportunities) {
            try{
                FragmentJobOpportunity.this.opportunities = opportunities;
                // Three cases. The first page-1 result creates searchAdapter and puts it on the
                // list in place of browseAdapter; a later page-1 result, from a new search,
                // replaces its rows; any later page is appended.
                if (searchAdapter == null && page == 1) {
                    searchAdapter = new AdapterOpportunityList(activity, FragmentJobOpportunity.this.opportunities);
                    mList.setAdapter(searchAdapter);
                } else if(page == 1) searchAdapter.replaceOpportunities(FragmentJobOpportunity.this.opportunities);
                else searchAdapter.addOpportunities(FragmentJobOpportunity.this.opportunities);
                // Uses the same 40-item rule as browse: a full page advances page and keeps the
                // button, and a short one hides it.
                if (FragmentJobOpportunity.this.opportunities.size() % 40 != 0)
                    loadMoreButton.setVisibility(View.GONE);
                else {
                    loadMoreButton.setVisibility(View.VISIBLE);
                    page += 1;
                }
                // Undoes the hiding done in search so the results appear.
                mList.setVisibility(View.VISIBLE);
            } catch (Exception ex){
                HiHoliday.trackException(ex);
            }
        }
    }

    /**
     * Implemented by the host activity. setLoadingVisibility receives View visibility constants
     * (VISIBLE or GONE here), and setLoadingEnabled is turned off while a browse or load-more
     * request is running.
     */
    public interface LoadingController {
        public void setLoadingVisibility(int visibility);

        public void setLoadingEnabled(boolean enable);
    }

}
