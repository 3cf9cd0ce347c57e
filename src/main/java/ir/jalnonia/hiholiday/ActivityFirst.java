/*
 * Runs once at launch. It binds the views, seeds the airport table when no database exists, and
 * then branches on connectivity. Online, start starts the download service and posts the launch
 * step after 1500 ms. Offline, it posts the step that reveals the refresh layout after 1000 ms,
 * and each click on that layout runs start again. Every step catches its own exceptions and only
 * reports them, so a failure leaves the screen as it stands.
 */
package ir.jalnonia.hiholiday;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import ir.jalnonia.hiholiday.database.HiHolidayDatabase;
import ir.jalnonia.hiholiday.model.airport.AirportList;
import ir.jalnonia.hiholiday.services.ServiceAirportDownload;
import ir.jalnonia.hiholiday.util.AppUtils;
import ir.jalnonia.hiholiday.util.NetworkUtils;

/**
 * Launcher splash. Before the database exists it fills the Airport table from
 * assets/airports.json. Online it starts ServiceAirportDownload and opens ActivityMain; offline it
 * shows the refresh layout, whose click tries again.
 */
public class ActivityFirst extends android.support.v7.app.AppCompatActivity {
    public static final String TAG = ActivityFirst.class.getSimpleName();

    @BindView(R.id.af_layout_refresh)
    RelativeLayout mLayoutRefresh;
    @BindView(R.id.af_progressBar)
    ProgressBar mGooProgressBar;

    Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{
            setContentView(R.layout.activity_first);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            mActivity = this;

            // Must come before start, which posts its delayed step through mGooProgressBar.
            ButterKnife.bind(mActivity);

            // Parsing and inserting run on the main thread before start is reached, so the delayed
            // launch step waits for them.
            if(!AppUtils.isDatabaseExists(mActivity)){
                AirportList airports = new Gson().fromJson(AppUtils.loadAirportsJson(mActivity), AirportList.class);
                new HiHolidayDatabase(mActivity).insertAirports(airports);
            }

            start();
        }catch (Exception ex){
            // A failure anywhere above, seeding included, is only reported; start is then never
            // called.
            HiHoliday.trackException(ex);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reported on every resume, not only the first.
        HiHoliday.trackScreen(TAG);
    }

    @OnClick(R.id.af_layout_refresh)
    protected synchronized void onRefreshClick(){
        try{
            // INVISIBLE keeps the layout's space, unlike GONE.
            mLayoutRefresh.setVisibility(View.INVISIBLE);
            mGooProgressBar.setVisibility(View.VISIBLE);
            start();
        }catch (Exception ex){
            HiHoliday.trackException(ex);
        }
    }

    private void start(){
        try{
            if(NetworkUtils.isConnected(mActivity)){
                startService(new Intent(mActivity, ServiceAirportDownload.class));
                // The service is started before the 1500 ms delay begins. Posting on the progress
                // bar runs the step on the main thread.
                mGooProgressBar.postDelayed(new FirstLaunchRunnable(this), 1500);
            }else{
                // Each refresh click repeats this check, so the user can retry as often as they
                // like.
                mGooProgressBar.postDelayed(new ShowRefreshRunnable(this), 1000);
            }
        }catch (Exception ex){
            HiHoliday.trackException(ex);
        }
    }
}
