/*
 * Shows a paged list of job seekers, 40 per request, fetched through JobApi either by browsing or
 * by a text search, with a footer button that loads the next page. onViewCreated sends the first
 * browse request. Responses reach BrowseCallback or SearchCallback; a successful HTTP response is
 * passed to SeekerListResponseHandler, which answers through onSuccess, onNoData, onError or
 * onUnknownError on the same callback. These callbacks and the click handlers share page,
 * searching, query and call, so the page being asked for and the mode decide every retry and
 * load-more. The host activity must implement OnJobSeekerListener; it is told when a request
 * starts and when another load may begin.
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

import okhttp3.ResponseBody;

import ir.jalnonia.hiholiday.HiHoliday;
import ir.jalnonia.hiholiday.R;
import ir.jalnonia.hiholiday.adapters.AdapterSeekerList;
import ir.jalnonia.hiholiday.api.JobApi;
import ir.jalnonia.hiholiday.holders.JobInfoViewHolder;
import ir.jalnonia.hiholiday.seekers.Seeker;
import ir.jalnonia.hiholiday.util.SeekerListResponseHandler;
import ir.jalnonia.hiholiday.util.NetworkUtils;
import ir.jalnonia.hiholiday.util.UiHelper;
import ir.jalnonia.hiholiday.views.IranSansButton;
import ir.jalnonia.hiholiday.views.IranSansTextView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentJobSeeker extends Fragment {

    /**
     * Used as the screen name reported from onResume.
     */
    public static final String TAG = FragmentJobSeeker.class.getSimpleName();


    @BindView(R.id.fjs_txt_info)
    IranSansTextView mTxtInfo;

    @BindView(R.id.fjs_card)
    CardView mCard;

    @BindView(R.id.fjs_list)
    ListView mList;

    @BindView(R.id.fjs_try_again)
    IranSansButton mBtnTry;

    @BindView(R.id.fjs_lay_failed)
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
    /**
     * Holds only the newest request; each send replaces it, and onDestroyView and search cancel
     * it.
     */
    private Call<ResponseBody> call;
    private List<Seeker> seekers;
    /**
     * Holds the browse results; searchAdapter holds the search results, and onListItemClick picks
     * between them by searching.
     */
    private AdapterSeekerList adapter;
    private ProgressBar progressBar;
    private IranSansButton loadMoreButton;

    /**
     * Set in onAttach and cleared in onDetach. It stays null when the host does not implement the
     * interface; calls on it then throw inside the surrounding try blocks and are only tracked.
     */
    private OnJobSeekerListener listener;

    /**
     * Holds the trimmed text of the last search, which load-more and retry send again.
     */
    private String query = "";
    /**
     * Only search() sets this, and nothing in this class clears it, so after the first search
     * every retry and load-more uses the search endpoint.
     */
    private boolean searching = false;
    private AdapterSeekerList searchAdapter;
    /**
     * Holds the next page to request, starting at 1. It only advances after a full page arrives,
     * so a failed page is asked for again on retry.
     */
    private int page = 1;

    /**
     * Calls made on the hosting activity. setLoadingVisibility shows or hides the host's indicator
     * around search requests. setLoadingEnabled is passed false when a request goes out and true
     * once the fragment accepts another load.
     */
    public interface OnJobSeekerListener {
        void setLoadingVisibility(int visibility);

        void setLoadingEnabled(boolean enabled);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The activity is kept for inflating the footer, checking connectivity in onTryAgain
            // and building adapters.
            activity = getActivity();
        } catch (Exception ex) {
            HiHoliday.trackException(ex);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        try {
            // attachToRoot is false because the fragment manager adds the returned view itself;
            // bind then fills the annotated fields through the generated binder.
            view = inflater.inflate(R.layout.fragment_job_seeker, container, false);
            ButterKnife.bind(this, view);
            context = getContext();
        } catch (Exception ex) {
            HiHoliday.trackException(ex);
        }
        // Stays null when inflating or binding threw.
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            mTxtInfo.setOnTouchListener(new JobSeekerTouchHider(this));
            mList.setOnScrollListener(new JobSeekerScrollHider(this));
            // The footer is inflated without a parent and added before any adapter is set on the
            // list, which older platform versions require for ListView footers.
            View footer = LayoutInflater.from(activity).inflate(R.layout.list_footer, null, false);
            mList.addFooterView(footer);
            loadMoreButton = (IranSansButton) footer.findViewById(R.id.lf_btn_loader);
            progressBar = (ProgressBar) footer.findViewById(R.id.lf_progressBar_loadMore);
            loadMoreButton.setOnClickListener(new JobSeekerClick(this));
            // The page field keeps its value when the view is rebuilt from the back stack, so this
            // then asks for the next unloaded page rather than page 1.
            call = JobApi.getSeekers(40, page, new BrowseCallback());
            // Loading stays disabled until one of the BrowseCallback outcomes enables it again.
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
        if (context instanceof Activity) {
            try {
                // A host that does not implement the interface throws ClassCastException here; it
                // is tracked and listener stays unset.
                listener = (OnJobSeekerListener) context;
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
            // call is still null if onViewCreated threw before sending the first request.
            if (call != null) {
                call.cancel();
            }
        } catch (Exception ex) {
            HiHoliday.trackException(ex);
        }
    }




    @OnClick(R.id.fjs_try_again)
    public void onTryAgain() {
        // When offline, only the info banner is shown; the failed layout stays visible so the user
        // can retry again.
        if (NetworkUtils.isConnected(activity)) {
            listener.setLoadingEnabled(false);
            mLayFailed.setVisibility(View.GONE);
            mTxtInfo.setVisibility(View.GONE);
            if (searching) {
                mLayFailed.setVisibility(View.GONE);
                listener.setLoadingVisibility(View.VISIBLE);
                // page was not advanced by the failed attempt, so this sends the same page and
                // query again.
                call = JobApi.searchSeekers(40, page, query, new SearchCallback());
            } else {
                // The card is shown while the browse request runs; BrowseCallback hides it on
                // every response or failure.
                mCard.setVisibility(View.VISIBLE);
                call = JobApi.getSeekers(40, page, new BrowseCallback());
            }
        } else {
            showMessage(mNoInternet, mInfoDrw);
        }
    }

    @OnItemClick(R.id.fjs_list)
    public void onListItemClick(int position) {
        try {
            // Builds a centered dialog with a transparent background from the complete-info
            // layout, then binds the clicked seeker into the dialog's content view before showing
            // it.
            View view = activity.getLayoutInflater().inflate(R.layout.layout_job_complete_info, null);
            ViewHolder holder = new ViewHolder(view);
            DialogPlus dialog = DialogPlus.newDialog(context)
                    .setBackgroundColorResId(android.R.color.transparent)
                    .setContentHolder(holder)
                    .setGravity(Gravity.CENTER)
                    .create();
            JobInfoViewHolder viewHolder = new JobInfoViewHolder(context, dialog.getHolderView());
            // position is looked up in whichever adapter matches the current mode, since the list
            // shows searchAdapter once searching is true.
            viewHolder.bind(searching ? searchAdapter.getSeeker(position) : adapter.getSeeker(position));
            dialog.show();
        } catch (Exception ex) {
            HiHoliday.trackException(ex);
        }
    }





    public void loadMore() {
        try {
            // The footer swaps the button for the progress bar until a callback decides whether
            // another page exists.
            loadMoreButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            mTxtInfo.setVisibility(View.GONE);
            listener.setLoadingEnabled(false);
            if (NetworkUtils.isConnected(context)) {
                if (searching) {
                    // The request sends the stored page and mode, so the next page of the last
                    // search or of the browse list is fetched.
                    call = JobApi.searchSeekers(40, page, query, new SearchCallback());
                } else {
                    call = JobApi.getSeekers(40, page, new BrowseCallback());
                }
            } else {
                showMessage(mNoInternet, mInfoDrw);
                // No request went out, so the footer and loading are given back for a retry.
                progressBar.setVisibility(View.GONE);
                loadMoreButton.setVisibility(View.VISIBLE);
                listener.setLoadingEnabled(true);
            }
        } catch (Exception ex) {
            HiHoliday.trackException(ex);
        }
    }

    /**
     * Shows a banner with the given text and background. It stays visible until onTryAgain,
     * loadMore or search hides it.
     */
    private void showMessage(String txt, Drawable backgroud) {
        try {
            mTxtInfo.setText(txt);
            mTxtInfo.setBackgroundDrawable(backgroud);
            mTxtInfo.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            HiHoliday.trackException(ex);
        }
    }

    public void search(CharSequence newText) {
        try {
            // A new search always starts from page 1, so SearchCallback replaces the shown results
            // instead of appending.
            page = 1;
            searching = true;
            // Blank text trims to an empty query and is still sent.
            query = newText.toString().trim();
            // The list stays hidden until SearchCallback.onSuccess shows it again.
            mList.setVisibility(View.GONE);
            mLayFailed.setVisibility(View.GONE);
            mTxtInfo.setVisibility(View.GONE);
            if (NetworkUtils.isConnected(context)) {
                if (call != null) {
                    // The cancelled call reaches its callback's onFailure with isCanceled true, so
                    // the older response cannot overwrite the new search.
                    call.cancel();
                }
                listener.setLoadingVisibility(View.VISIBLE);
                call = JobApi.searchSeekers(40, page, query, new SearchCallback());
            } else {
                UiHelper.showToast(context, mNoInternet, Toast.LENGTH_SHORT);
                // The failed layout offers retry, which sends this search again through
                // onTryAgain.
                mLayFailed.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            HiHoliday.trackException(ex);
        }
    }

    /**
     * Handles browse responses. A successful HTTP response goes to SeekerListResponseHandler, which
     * reports back through the SeekerListListener methods below.
     */
    private class BrowseCallback implements SeekerListResponseHandler.SeekerListListener, Callback<ResponseBody> {
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            try {
                // The loading card and footer progress bar are hidden first, whatever the outcome
                // below.
                mCard.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    new SeekerListResponseHandler(response, this);
                } else {
                    showMessage(mNotResponding, mAlertDrw);
                    // Page 1 means nothing has been listed yet, so the full failed layout is
                    // shown. For a later page, the footer button returns so the same page can be
                    // tried again.
                    if (page == 1) {
                        mLayFailed.setVisibility(View.VISIBLE);
                    } else {
                        loadMoreButton.setVisibility(View.VISIBLE);
                        listener.setLoadingEnabled(true);
                    }
                }

            } catch (Exception ex) {
                HiHoliday.trackException(ex);
                showMessage(mNotResponding, mAlertDrw);
                if (page == 1) {
                    mLayFailed.setVisibility(View.VISIBLE);
                } else {
                    loadMoreButton.setVisibility(View.VISIBLE);
                    listener.setLoadingEnabled(true);
                }
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            try {
                // Calls cancelled by onDestroyView() or search() also arrive here and must leave the views
                // alone.
                if (!call.isCanceled()) {
                    mCard.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    if (page == 1) {
                        mLayFailed.setVisibility(View.VISIBLE);
                    } else {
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
                showMessage(mNoData, mInfoDrw);
                // On page 1, loading stays disabled; on later pages the footer button also stays
                // hidden because there is no further data.
                if (page != 1) {
                    listener.setLoadingEnabled(true);
                }
            } catch (Exception ex) {
                HiHoliday.trackException(ex);
            }
        }

        @Override
        public void onError() {
            try {
                showMessage(mNotRespondServer, mInfoDrw);
                if (page == 1) {
                    mLayFailed.setVisibility(View.VISIBLE);
                } else {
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
                if (page == 1) {
                    mLayFailed.setVisibility(View.VISIBLE);
                } else {
                    loadMoreButton.setVisibility(View.VISIBLE);
                    listener.setLoadingEnabled(true);
                }
            } catch (Exception ex) {
                HiHoliday.trackException(ex);
            }
        }

        @Override
        public void onSuccess(List<Seeker> list) {
            try {
                // seekers holds only the latest page; the adapter keeps the whole list.
                seekers = list;
                if (adapter == null) {
                    adapter = new AdapterSeekerList(activity, seekers);
                    mList.setAdapter(adapter);
                } else {
                    adapter.addSeekers(seekers);
                    // A view rebuilt from the back stack has a new list without an adapter.
                    if (mList.getAdapter() == null) mList.setAdapter(adapter);
                }
                // only a full page of 40 can be followed by another page
                if (seekers.size() % 40 != 0) {
                    loadMoreButton.setVisibility(View.GONE);
                } else {
                    loadMoreButton.setVisibility(View.VISIBLE);
                    page++;
                }
                listener.setLoadingEnabled(true);
            } catch (Exception ex) {
                HiHoliday.trackException(ex);
            }
        }
    }

    private class SearchCallback implements SeekerListResponseHandler.SeekerListListener, Callback<ResponseBody> {
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            try {
                // Unlike BrowseCallback, the host indicator is hidden and loading is enabled
                // before the outcome is known, so the outcome methods below do not touch the
                // listener.
                listener.setLoadingVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                listener.setLoadingEnabled(true);
                if (response.isSuccessful()) {
                    new SeekerListResponseHandler(response, this);
                } else {
                    showMessage(mNotResponding, mAlertDrw);
                    if (page == 1) {
                        mLayFailed.setVisibility(View.VISIBLE);
                    } else {
                        loadMoreButton.setVisibility(View.VISIBLE);
                    }
                }

            } catch (Exception ex) {
                HiHoliday.trackException(ex);
                showMessage("لطفا دوباره تلاش کنید", mAlertDrw);
                if (page == 1) {
                    mLayFailed.setVisibility(View.VISIBLE);
                } else {
                    loadMoreButton.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            try {
                if (!call.isCanceled()) {
                    listener.setLoadingVisibility(View.GONE);
                    listener.setLoadingEnabled(true);
                    progressBar.setVisibility(View.GONE);
                    if (page == 1) {
                        mLayFailed.setVisibility(View.VISIBLE);
                    } else {
                        loadMoreButton.setVisibility(View.VISIBLE);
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
                // On page 1 the search found nothing, so the failed layout is shown. On a later
                // page the previous page was exactly full and there is nothing more, so the button
                // hides.
                if (page == 1) {
                    mLayFailed.setVisibility(View.VISIBLE);
                } else {
                    loadMoreButton.setVisibility(View.GONE);
                }
                showMessage(mNoData, mInfoDrw);
            } catch (Exception ex) {
                HiHoliday.trackException(ex);
            }
        }

        @Override
        public void onError() {
            try {
                if (page == 1) {
                    mLayFailed.setVisibility(View.VISIBLE);
                } else {
                    loadMoreButton.setVisibility(View.VISIBLE);
                }
                showMessage(mNotRespondServer, mInfoDrw);
            } catch (Exception ex) {
                HiHoliday.trackException(ex);
            }
        }

        @Override
        public void onUnknownError() {
            try {
                showMessage(mNotResponding, mAlertDrw);
                if (page == 1) {
                    mLayFailed.setVisibility(View.VISIBLE);
                } else {
                    loadMoreButton.setVisibility(View.VISIBLE);
                }
            } catch (Exception ex) {
                HiHoliday.trackException(ex);
            }
        }

        @Override
        public void onSuccess(List<Seeker> list) {
            try {
                seekers = list;
                // the first page of a search replaces the shown results, later pages are appended
                if (searchAdapter == null && page == 1) {
                    searchAdapter = new AdapterSeekerList(activity, seekers);
                    mList.setAdapter(searchAdapter);
                } else if (page == 1) {
                    searchAdapter.replaceSeekers(seekers);
                } else {
                    searchAdapter.addSeekers(seekers);
                }
                // The same full-page rule as browse applies: only a result of 40 items shows the
                // button and moves page forward.
                if (seekers.size() % 40 != 0) {
                    loadMoreButton.setVisibility(View.GONE);
                } else {
                    loadMoreButton.setVisibility(View.VISIBLE);
                    page++;
                }
                // This undoes the hiding done in search(), which happens only once results are in.
                mList.setVisibility(View.VISIBLE);
            } catch (Exception ex) {
                HiHoliday.trackException(ex);
            }
        }
    }
}
