package ir.jalnonia.hiholiday.services;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.b.a.a_2;

import ir.jalnonia.hiholiday.model.os.VersionResponse;

class OsUpdateListener implements View.OnClickListener
{
    final ServiceOsController.OsSubscriber subscriber;
    final Activity activity;
    final VersionResponse osMessage;
    final a_2 dialog;

    OsUpdateListener( ServiceOsController.OsSubscriber subscriber, VersionResponse osMessage, Activity activity, a_2 dialog )
    {
        this.subscriber = subscriber;
        this.osMessage = osMessage;
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Opens the response URL through a chooser and then finishes the activity. This happens
     * whether or not the update is continuable.
     */
    public void onClick( View v )
    {
        Intent intent = new Intent( Intent.ACTION_VIEW );
        intent.setData( Uri.parse( osMessage.getResult().getUrl() ));
        activity.startActivity( Intent.createChooser( intent, "ورود به سایت ..." ) );
        dialog.c();
        activity.finish();
    }
}
