/*
 * Started service that asks the version API for the app's version status and, when the status is
 * outdated, shows an update dialog over the main activity. The Rx subscriber's onNext reads the
 * status, subject, message and continue flag from the response. A dialog appears only for the
 * outdated status, and only when HiHoliday.getCurrentActivity returns an ActivityMain. Its cancel
 * and update buttons are handled by OsCancelListener and OsUpdateListener. Exceptions from the
 * call and from building the dialog go to HiHoliday.trackException, and onError ignores failures.
 */
package ir.jalnonia.hiholiday.services;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import ir.jalnonia.hiholiday.ActivityMain;
import ir.jalnonia.hiholiday.HiHoliday;
import ir.jalnonia.hiholiday.R;
import ir.jalnonia.hiholiday.api.VersionApi;
import ir.jalnonia.hiholiday.holders.OsViewHolder;
import ir.jalnonia.hiholiday.model.os.VersionResponse;

import rx.Subscriber;

public class ServiceOsController extends Service
{
    public int onStartCommand( Intent intent, int flags, int startId )
    {
        try
        {
            // The fixed value is passed as is. Exceptions thrown during the call itself are caught
            // below, while failures delivered later reach onError.
            VersionApi.checkUpdate( "31414", new OsSubscriber() );
        }
        catch( Exception e )
        {
            HiHoliday.trackException( e );
        }

        // If the process is killed, the system restarts the service and redelivers the last
        // intent, which repeats the check.
        return START_REDELIVER_INTENT;
    }

    public IBinder onBind( Intent intent )
    {
        return null;
    }

    class OsSubscriber extends Subscriber<VersionResponse>
    {
        private OsSubscriber(){}

        @Override
        public void onCompleted()
        {
            // do nothing
        }

        @Override
        public void onError( Throwable e )
        {
            // do nothing
        }

        @Override
        public void onNext( VersionResponse osMessage )
        {
            handleOsMessage( osMessage );
        }

        public void handleOsMessage( VersionResponse osMessage )
        {
            try
            {
                Activity currentActivity = HiHoliday.getCurrentActivity();

                // instanceof is already false for null, so when the current activity is any other
                // activity, or none, the response is dropped without a dialog.
                if( currentActivity != null && currentActivity instanceof ActivityMain )
                {
                    final String action =            osMessage.getVersionStatus().getStatus();
                    final String title =             osMessage.getVersionStatus().getSubject();
                    final String body =              osMessage.getVersionStatus().getMessage();
                    final Boolean isContinuable =    osMessage.getVersionStatus().getBeActive();

                    // The status is matched ignoring case, so "versionnumberoutdate" also shows
                    // the dialog, and any other status shows nothing. A null status throws here
                    // and is caught below.
                    if( action.equalsIgnoreCase( "VersionNumberOutDate" ))
                    {
                        LayoutInflater layoutInflater = currentActivity.getLayoutInflater();
                        View content = layoutInflater.inflate( R.layout.plus_os_controller_content, null );
                        ViewHolder contentHolder = new ViewHolder( content );

                        // When beActive is true the dialog cannot be cancelled by back or an
                        // outside touch and closes only through its buttons. When beActive is
                        // false it stays cancelable. beActive is unboxed here, so a null value
                        // throws and is caught below.
                        final DialogPlus dialog = DialogPlus.newDialog( currentActivity )
                                .setBackgroundColorResId( android.R.color.transparent )
                                .setContentHolder( contentHolder )
                                .setCancelable(( !osMessage.getVersionStatus().getBeActive() ))
                                .setMargin( 25, 15, 25, 15 )
                                .setGravity( Gravity.CENTER )
                                .create();

                        View view = dialog.getHolderView();
                        OsViewHolder viewHolder = new OsViewHolder( view );

                        // Subject and message are parsed as HTML, so markup in the server text is
                        // shown as formatting.
                        viewHolder.subjectTxt.setText( Html.fromHtml( title ));
                        viewHolder.messageTxt.setText( Html.fromHtml( body ));

                        // With isContinuable true the cancel button only dismisses the dialog;
                        // with false it finishes the current activity.
                        viewHolder.cancelBtn.setOnClickListener( new OsCancelListener( this, isContinuable, dialog, currentActivity ));
                        viewHolder.updateBtn.setOnClickListener( new OsUpdateListener( this, osMessage, currentActivity, dialog ));

                        dialog.show();
                    }
                }
            }
            catch( Exception e )
            {
                HiHoliday.trackException( e );
            }
        }
    }
}
