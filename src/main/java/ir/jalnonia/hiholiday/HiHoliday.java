/*
 * Application subclass that sets up one Google Analytics tracker at startup and records activity
 * lifecycle events in static fields. It registers itself for the callbacks of every activity, so
 * sCurrentActivity and sLifecycleState reflect the latest event across all activities. The static
 * trackScreen and trackException use the tracker, so they work only after onCreate has run, which
 * Android does before any activity starts.
 */
package ir.jalnonia.hiholiday;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import ir.jalnonia.hiholiday.util.CrashReportFormatter;

public class HiHoliday extends Application implements Application.ActivityLifecycleCallbacks {

    private static HiHoliday            sInstance;
    private static Activity             sCurrentActivity;
    private static LifecycleState       sLifecycleState;
    private static com.google.android.gms.analytics.GoogleAnalytics sAnalytics;
    private static com.google.android.gms.analytics.Tracker sGlobalTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        sInstance = this;
        sAnalytics = com.google.android.gms.analytics.GoogleAnalytics.getInstance(sInstance);
        sGlobalTracker = sAnalytics.newTracker(R.xml.app_tracker);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Cleared again on pause, so getCurrentActivity returns null between one activity pausing
        // and the next one resuming.
        sCurrentActivity = activity;
        sLifecycleState = LifecycleState.RESUMED;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        sCurrentActivity = null;
        sLifecycleState = LifecycleState.PAUSED;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        sLifecycleState = LifecycleState.CREATED;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        sLifecycleState = LifecycleState.STARTED;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        sLifecycleState = LifecycleState.STOPPED;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

    @Override
    public void onActivityDestroyed(Activity activity) {
        sLifecycleState = LifecycleState.DESTROYED;
    }

    public static void trackScreen(String TAG) {

        // The screen name stays on the tracker for later hits, and dispatchLocalHits sends queued
        // hits now instead of waiting for the next periodic dispatch.
        sGlobalTracker.setScreenName(TAG);
        sGlobalTracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
        com.google.android.gms.analytics.GoogleAnalytics.getInstance(sInstance).dispatchLocalHits();
    }

    public static void trackException(Exception e) {
        // A null exception is ignored; any other is sent as non-fatal, described from the current
        // thread's name and the exception.
        if (e != null) {
            sGlobalTracker.send(new com.google.android.gms.analytics.HitBuilders.ExceptionBuilder().setDescription(new CrashReportFormatter().getDescription(
                    Thread.currentThread().getName(), e)).setFatal(false).build());
        }
    }

    public enum LifecycleState {
        CREATED,
        STARTED,
        RESUMED,
        PAUSED,
        STOPPED,
        DESTROYED
    }

    public static Activity getCurrentActivity() {
        return sCurrentActivity;
    }
}
