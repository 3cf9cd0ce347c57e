/*
 * Shows a paged list of suppliers, first by browsing and, once search is called, as search
 * results. Requests go out through SupplierApi for 40 items of the current page. BrowseCallback
 * and SearchCallback receive the answers and hand successful ones, with themselves as listener, to
 * SupplierListResponseHandler. Their listener methods then fill or extend adapter or searchAdapter
 * and advance page after a full page. A failure on page 1 shows the failure layout with its retry
 * button, while a failure on a later page restores the footer's load-more button. The host
 * activity is cast to ListHost, through which loading is switched off while a request is in flight
 * and a loading indicator is shown during searches.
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

import okhttp3.ResponseBody;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import ir.jalnonia.hiholiday.HiHoliday;
import ir.jalnonia.hiholiday.R;
import ir.jalnonia.hiholiday.adapters.AdapterSupplierList;
import ir.jalnonia.hiholiday.api.SupplierApi;
import ir.jalnonia.hiholiday.holders.SupplierInfoViewHolder;
import ir.jalnonia.hiholiday.suppliers.SupplierInfo;
import ir.jalnonia.hiholiday.util.NetworkUtils;
import ir.jalnonia.hiholiday.util.SupplierListResponseHandler;
import ir.jalnonia.hiholiday.util.SupplierListResponseHandler.SupplierListListener;
import ir.jalnonia.hiholiday.util.UiHelper;
import ir.jalnonia.hiholiday.views.IranSansButton;
import ir.jalnonia.hiholiday.views.IranSansTextView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentSupplier extends Fragment
{
    /**
     * Screen name reported to HiHoliday.trackScreen on every resume.
     */
    public static final String    TAG = FragmentSupplier.class.getSimpleName();
    /**
     * The annotated fields are filled by ButterKnife.bind in onCreateView. They are null before
     * that.
     */
    @BindDrawable(R.drawable.bg_toast_info) Drawable mInfoDrw;
    @BindDrawable(R.drawable.bg_toast_alert) Drawable mAlertDrw;
    @BindString(R.string.toast_no_data) String               mNoData;
    @BindString(R.string.toast_not_respond_server) String    mNotRespondServer;
    @BindString(R.string.toast_not_responding) String        mNotResponding;
    @BindString(R.string.toast_no_internet) String           mNoInternet;
    @BindView(R.id.fs_txt_info) IranSansTextView             mTxtInfo;
    @BindView(R.id.fs_card) CardView                         mCard;
    @BindView(R.id.fs_lay_failed) RelativeLayout             mLayFailed;
    @BindView(R.id.fs_list) ListView                         mList;
    @BindView(R.id.fs_try_again) IranSansButton              mBtnTry;
    /**
     * The footer views are looked up by hand in onViewCreated because they come from the
     * list_footer layout, not from the bound fragment layout.
     */
    private IranSansButton                                   loadMoreButton;
    private ProgressBar                                      loadMoreProgress;
    /**
     * Holds only the page most recently received, not the whole list. Both callbacks overwrite it
     * in onSuccess.
     */
    private List<SupplierInfo>                               suppliers;
    /**
     * Set in onAttach and cleared in onDetach. It stays null if the host does not implement
     * ListHost, and any later call through it then throws into the surrounding catch blocks.
     */
    private ListHost                                         listener;
    /**
     * The request in flight, kept so that onDestroyView and a new search can cancel it.
     */
    private Call<ResponseBody>                               currentCall;
    private Activity                                         activity;
    /**
     * adapter holds browsed suppliers and searchAdapter holds search results. Each is created on
     * its first successful page and reused after that.
     */
    private AdapterSupplierList                              adapter, searchAdapter;
    private String                                           query = "";
    /**
     * Decides which request onTryAgain and loadSuppliers send, and which adapter onListItemClick
     * reads from.
     */
    private boolean                                          searching = false;
    /**
     * Next page to request, starting at 1. onSuccess advances it only after a full page of 40, and
     * search resets it to 1.
     */
    private int                                              page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        try
        {
            // Stored for later inflaters, network checks, adapters and toasts. Every one of them
            // uses this field rather than calling getActivity again.
            activity = getActivity();
        }
        catch (Exception e)
        {
            HiHoliday.trackException(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = null;
        try
        {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            v = inflater.inflate(R.layout.fragment_supplier, container, false);
            ButterKnife.bind(this, v);
        }
        catch (Exception e)
        {
            // If inflating or binding fails, the exception is tracked and whatever v holds at that
            // point is returned.
            HiHoliday.trackException(e);
        }
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        try
        {
            mTxtInfo.setOnTouchListener(new SupplierTouchListener(this));
            mList.setOnScrollListener(new SupplierScrollListener(this));
            LayoutInflater la = LayoutInflater.from(activity);
            // The footer sits after all items, and no header is added, so item positions still
            // match adapter positions.
            View v = la.inflate(R.layout.list_footer, null, false);
            mList.addFooterView(v);
            loadMoreButton = (IranSansButton) v.findViewById(R.id.lf_btn_loader);
            loadMoreProgress = (ProgressBar) v.findViewById(R.id.lf_progressBar_loadMore);
            loadMoreButton.setOnClickListener(new SupplierClickListener(this));
            // Requests the first browse page. The host's loading is then switched off until one of
            // the BrowseCallback answers switches it back on.
            currentCall = SupplierApi.getSuppliers(40, page, new BrowseCallback());
            listener.setLoadingEnabled(false);
        }
        catch (Exception e)
        {
            HiHoliday.trackException(e);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        HiHoliday.trackScreen(TAG);
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        if (context instanceof Activity)
        {
            try
            {
                // A host that does not implement ListHost throws ClassCastException here. The
                // exception is tracked and listener stays null.
                listener = (ListHost) context;
            }
            catch (Exception e)
            {
                HiHoliday.trackException(e);
            }
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Dropped here, not with the view: a view rebuilt from the back stack still needs it.
        listener = null;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        try
        {
            if (currentCall != null)
            {
                // A cancelled call reaches onFailure with isCanceled true, so both callbacks
                // return there without touching the views being destroyed.
                currentCall.cancel();
            }
        }
        catch (Exception e)
        {
            HiHoliday.trackException(e);
        }
    }

    @OnClick({R.id.fs_try_again})
    public void onTryAgain()
    {
        // The retry reuses the current page and query, so it asks for exactly what failed.
        if (NetworkUtils.isConnected(activity))
        {
            listener.setLoadingEnabled(false);
            mLayFailed.setVisibility(View.GONE);
            mTxtInfo.setVisibility(View.GONE);
            // A search retry shows the host's loading indicator, while a browse retry shows mCard,
            // which BrowseCallback hides on any response.
            if (searching)
            {
                mLayFailed.setVisibility(View.GONE);
                listener.setLoadingVisibility(View.VISIBLE);
                currentCall = SupplierApi.searchSuppliers(40, page, query, new SearchCallback());
            }
            else
            {
                mCard.setVisibility(View.VISIBLE);
                currentCall = SupplierApi.getSuppliers(40, page, new BrowseCallback());
            }
        }
        else
        {
            // Offline, nothing is sent and only the notice is shown. The failure layout has
            // already been hidden only in the connected branch, so it stays as it was.
            showMessage(mNoInternet, mInfoDrw);
        }
    }

    @OnItemClick(R.id.fs_list)
    public void onListItemClick(int position)
    {
        try
        {
            LayoutInflater la = activity.getLayoutInflater();
            View v = la.inflate(R.layout.layout_supplier_complete_info, null);
            com.orhanobut.dialogplus.ViewHolder vc = new com.orhanobut.dialogplus.ViewHolder(v);
            com.orhanobut.dialogplus.DialogPlus dialog = com.orhanobut.dialogplus.DialogPlus.newDialog(activity)
                                             .setBackgroundColorResId(android.R.color.transparent)
                                             .setContentHolder(vc)
                                             .setGravity(Gravity.CENTER)
                                             .create();
            View view = dialog.getHolderView();
            SupplierInfoViewHolder holder = new SupplierInfoViewHolder(activity, view);
            // position indexes whichever adapter the list is showing: searchAdapter once searching
            // is set, adapter otherwise.
            holder.bind(searching ? searchAdapter.getSupplier(position) : adapter.getSupplier(position));
            dialog.show();
        }
        catch (Exception e)
        {
            HiHoliday.trackException(e);
        }
    }

    /**
     * Fetches the next page in the current mode. The footer swaps its button for the progress bar,
     * and the host's loading is switched off until a callback answers.
     */
    public void loadSuppliers()
    {
        try
        {
            loadMoreButton.setVisibility(View.GONE);
            loadMoreProgress.setVisibility(View.VISIBLE);
            mTxtInfo.setVisibility(View.GONE);
            listener.setLoadingEnabled(false);
            if (NetworkUtils.isConnected(activity))
            {
                if (searching)
                {
                    currentCall = SupplierApi.searchSuppliers(40, page, query, new SearchCallback());
                }
                else
                {
                    // The adapter already exists at this point, so BrowseCallback appends this
                    // page rather than rebuilding the list.
                    currentCall = SupplierApi.getSuppliers(40, page, new BrowseCallback());
                }
            }
            else
            {
                // Offline, no callback will run, so the footer and loading state that were changed
                // above have to be restored here.
                showMessage(mNoInternet, mInfoDrw);
                // No request went out, so the footer and loading are given back for a retry.
                loadMoreProgress.setVisibility(View.GONE);
                loadMoreButton.setVisibility(View.VISIBLE);
                listener.setLoadingEnabled(true);
            }

        }
        catch (Exception e)
        {
            HiHoliday.trackException(e);
        }
    }

    /**
     * Reuses mTxtInfo as an inline notice. The drawable passed in sets its look, with mInfoDrw for
     * information and mAlertDrw for alerts.
     */
    private void showMessage(String message, Drawable drw)
    {
        try
        {
            mTxtInfo.setText(message);
            mTxtInfo.setBackgroundDrawable(drw);
            mTxtInfo.setVisibility(View.VISIBLE);
        }
        catch (Exception e)
        {
            HiHoliday.trackException(e);
        }
    }

    /**
     * Starts a new search from page 1. The list is hidden until SearchCallback.onSuccess makes it
     * visible again.
     */
    public void search(CharSequence query)
    {
        try
        {
            page = 1;
            searching = true;
            // Trimmed once here so that retries and later pages resend the same query. For
            // example, "  tour " becomes "tour".
            this.query = query.toString().trim();
            mList.setVisibility(View.GONE);
            mLayFailed.setVisibility(View.GONE);
            mTxtInfo.setVisibility(View.GONE);
            if (NetworkUtils.isConnected(activity))
            {
                // Cancelling the earlier call leaves only this search's SearchCallback to fill the
                // list. The cancelled call's onFailure returns early.
                if (currentCall != null)
                {
                    currentCall.cancel();
                }
                listener.setLoadingVisibility(View.VISIBLE);
                currentCall = SupplierApi.searchSuppliers(40, page, this.query, new SearchCallback());
            }
            else
            {
                // Offline, a toast is shown together with the failure layout. Its retry button
                // repeats the search through onTryAgain, because searching is already true.
                UiHelper.showToast(activity, mNoInternet, Toast.LENGTH_SHORT);
                mLayFailed.setVisibility(View.VISIBLE);
            }
        }
        catch (Exception e)
        {
            HiHoliday.trackException(e);
        }
    }

    public interface ListHost
    {
        void setLoadingVisibility(int visibility);

        void setLoadingEnabled(boolean enabled);
    }

    /**
     * Browse-mode listener. In each failure path, page 1 means the initial load failed and the
     * failure layout is shown, while a later page restores the load-more button and loading.
     */
    private class BrowseCallback implements SupplierListListener, Callback<ResponseBody>
    {

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
        {
            try
            {
                // mCard and the footer progress are hidden on every answer, before the result is
                // examined.
                mCard.setVisibility(View.GONE);
                loadMoreProgress.setVisibility(View.GONE);
                if (response.isSuccessful())
                {
                    // A successful HTTP status is passed on together with this listener. Any other
                    // status is treated as not responding.
                    new SupplierListResponseHandler(response, this);
                }
                else
                {
                    showMessage(mNotResponding, mAlertDrw);
                    if (page == 1)
                    {
                        mLayFailed.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        loadMoreButton.setVisibility(View.VISIBLE);
                        listener.setLoadingEnabled(true);
                    }
                }
            }
            catch (Exception e)
            {
                // An exception while handling the answer gets the same recovery as an unsuccessful
                // status.
                HiHoliday.trackException(e);
                showMessage(mNotResponding, mAlertDrw);
                if (page == 1)
                {
                    mLayFailed.setVisibility(View.VISIBLE);
                }
                else
                {
                    loadMoreButton.setVisibility(View.VISIBLE);
                    listener.setLoadingEnabled(true);
                }
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t)
        {
            try
            {
                // Cancelled calls come from onDestroyView or a new search, so nothing is shown for
                // them.
                if (call.isCanceled()) return;
                mCard.setVisibility(View.GONE);
                loadMoreProgress.setVisibility(View.GONE);
                if (page == 1)
                {
                    mLayFailed.setVisibility(View.VISIBLE);
                }
                else
                {
                    loadMoreButton.setVisibility(View.VISIBLE);
                    listener.setLoadingEnabled(true);
                }
                showMessage(mNotResponding, mAlertDrw);
            }
            catch (Exception e)
            {
                HiHoliday.trackException(e);
            }
        }

        @Override
        public void onNoData()
        {
            try
            {
                showMessage(mNoData, mInfoDrw);
                // On page 1 loading stays off. Later pages switch it back on.
                if (page != 1)
                {
                    listener.setLoadingEnabled(true);
                }
            }
            catch (Exception e)
            {
                HiHoliday.trackException(e);
            }
        }

        @Override
        public void onError()
        {
            try
            {
                // A server-reported error uses its own message but the info look.
                showMessage(mNotRespondServer, mInfoDrw);
                if (page == 1)
                {
                    mLayFailed.setVisibility(View.VISIBLE);
                }
                else
                {
                    loadMoreProgress.setVisibility(View.GONE);
                    loadMoreButton.setVisibility(View.VISIBLE);
                    listener.setLoadingEnabled(true);
                }
            }
            catch (Exception e)
            {
                HiHoliday.trackException(e);
            }
        }

        @Override
        public void onUnknownError()
        {
            try
            {
                showMessage(mNotResponding, mAlertDrw);
                if (page == 1)
                {
                    mLayFailed.setVisibility(View.VISIBLE);
                }
                else
                {
                    loadMoreButton.setVisibility(View.VISIBLE);
                    listener.setLoadingEnabled(true);
                }
            }
            catch (Exception e)
            {
                HiHoliday.trackException(e);
            }
        }

        @Override
        public void onSuccess(List<SupplierInfo> list)
        {
            try
            {
                suppliers = list;
                // Worked example: the first page of 40 creates the adapter, shows the load-more
                // button and moves page from 1 to 2. A next page of 23 is appended, which hides
                // the button and leaves page at 2.
                if (adapter == null)
                {
                    adapter = new AdapterSupplierList(activity, suppliers);
                    mList.setAdapter(adapter);
                }
                else
                {
                    adapter.addSuppliers(suppliers);
                    // A view rebuilt from the back stack has a new list without an adapter.
                    if (mList.getAdapter() == null) mList.setAdapter(adapter);
                }
                // only a full page of 40 can be followed by another page
                if (suppliers.size() % 40 != 0)
                {
                    loadMoreButton.setVisibility(View.GONE);
                }
                else
                {
                    loadMoreButton.setVisibility(View.VISIBLE);
                    // page moves on only here, so a failed page is requested again unchanged.
                    page++;
                }
                // Loading is switched back on whether or not more pages remain.
                listener.setLoadingEnabled(true);
            }
            catch (Exception e)
            {
                HiHoliday.trackException(e);
            }
        }
    }

    private class SearchCallback implements SupplierListListener, Callback<ResponseBody>
    {

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
        {
            try
            {
                // The host indicator and loading are released before the result is examined, so
                // every answered search frees them whatever the outcome.
                listener.setLoadingVisibility(View.GONE);
                loadMoreProgress.setVisibility(View.GONE);
                listener.setLoadingEnabled(true);
                if (response.isSuccessful())
                {
                    new SupplierListResponseHandler(response, this);
                }
                else
                {
                    showMessage(mNotResponding, mAlertDrw);
                    if (page == 1)
                    {
                        mLayFailed.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        loadMoreButton.setVisibility(View.VISIBLE);
                    }
                }
            }
            catch (Exception e)
            {
                HiHoliday.trackException(e);
                // The catch path shows a fixed text instead of a string resource.
                showMessage("لطفا دوباره تلاش کنید", mAlertDrw);
                if (page == 1)
                {
                    mLayFailed.setVisibility(View.VISIBLE);
                }
                else
                {
                    loadMoreButton.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t)
        {
            try
            {
                // A search cancelled by a newer search returns here, so it cannot overwrite the
                // newer results.
                if (call.isCanceled()) return;
                listener.setLoadingVisibility(View.GONE);
                listener.setLoadingEnabled(true);
                loadMoreProgress.setVisibility(View.GONE);
                if (page == 1)
                {
                    mLayFailed.setVisibility(View.VISIBLE);
                }
                else
                {
                    loadMoreButton.setVisibility(View.VISIBLE);
                }
                showMessage(mNotResponding, mAlertDrw);
            }
            catch (Exception e)
            {
                HiHoliday.trackException(e);
            }
        }

        @Override
        public void onNoData()
        {
            try
            {
                // No results on page 1 leaves the hidden list hidden and shows the failure layout.
                // On a later page the load-more button is hidden.
                if (page == 1)
                {
                    mLayFailed.setVisibility(View.VISIBLE);
                }
                else
                {
                    loadMoreButton.setVisibility(View.GONE);
                }
                showMessage(mNoData, mInfoDrw);
            }
            catch (Exception e)
            {
                HiHoliday.trackException(e);
            }
        }

        @Override
        public void onError()
        {
            try
            {
                // Unlike BrowseCallback, the search error paths do not touch loading, because
                // onResponse already switched it back on.
                if (page == 1)
                {
                    mLayFailed.setVisibility(View.VISIBLE);
                }
                else
                {
                    loadMoreButton.setVisibility(View.VISIBLE);
                }
                showMessage(mNotRespondServer, mInfoDrw);
            }
            catch (Exception e)
            {
                HiHoliday.trackException(e);
            }
        }

        @Override
        public void onUnknownError()
        {
            try
            {
                showMessage(mNotResponding, mAlertDrw);
                if (page == 1)
                {
                    mLayFailed.setVisibility(View.VISIBLE);
                }
                else
                {
                    loadMoreButton.setVisibility(View.VISIBLE);
                }
            }
            catch (Exception e)
            {
                HiHoliday.trackException(e);
            }
        }

        @Override
        public void onSuccess(List<SupplierInfo> list)
        {
            try
            {
                suppliers = list;
                // Worked example: a first search creates searchAdapter and sets it on the list. A
                // new search resets page to 1, so replaceSuppliers swaps in its results. A
                // load-more on page 2 appends with addSuppliers.
                if (searchAdapter == null && page == 1)
                {
                    searchAdapter = new AdapterSupplierList(activity, suppliers);
                    // setAdapter runs only when the adapter is created. From then on, replace and
                    // add update the adapter the list already shows.
                    mList.setAdapter(searchAdapter);
                }
                else
                {
                    if (page == 1)
                    {
                        searchAdapter.replaceSuppliers(suppliers);
                    }
                    else
                    {
                        searchAdapter.addSuppliers(suppliers);
                    }
                }
                // The same full-page rule as browsing: exactly 40 items shows the button and
                // advances page, while fewer hides it.
                if (suppliers.size() % 40 != 0)
                {
                    loadMoreButton.setVisibility(View.GONE);
                }
                else
                {
                    loadMoreButton.setVisibility(View.VISIBLE);
                    page++;
                }
                // Shows the list again, since search hid it before the request was sent.
                mList.setVisibility(View.VISIBLE);
            }
            catch (Exception e)
            {
                HiHoliday.trackException(e);
            }
        }
    }

}
