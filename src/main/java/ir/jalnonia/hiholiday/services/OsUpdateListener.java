/*
 * Click handler for the update button of the update dialog: it opens the link from the version
 * status in an app the user picks, then closes the dialog and the activity.
 */
package ir.jalnonia.hiholiday.services;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

import ir.jalnonia.hiholiday.model.os.VersionResponse;

class OsUpdateListener implements View.OnClickListener
{
    final ServiceOsController.OsSubscriber subscriber;
    final Activity activity;
    final VersionResponse osMessage;
    final DialogPlus dialog;

    OsUpdateListener( ServiceOsController.OsSubscriber subscriber, VersionResponse osMessage, Activity activity, DialogPlus dialog )
    {
        this.subscriber = subscriber;
        this.osMessage = osMessage;
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick( View v )
    {
        // ACTION_VIEW on the link lets the system offer any app that handles it, and the chooser
        // makes the user pick one rather than going to a default.
        Intent intent = new Intent( Intent.ACTION_VIEW );
        intent.setData( Uri.parse( osMessage.getVersionStatus().getLink() ));
        activity.startActivity( Intent.createChooser( intent, "ورود به سایت ..." ) );
        // The dialog is dismissed before the activity finishes, so its window goes away while its
        // activity is still alive.
        dialog.dismiss();
        activity.finish();
    }
}
