/*
 * Click handler for the cancel button of the update dialog built by ServiceOsController: when
 * continuing is allowed it only closes the dialog, otherwise it closes the whole activity.
 */
package ir.jalnonia.hiholiday.services;

import android.app.Activity;
import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

class OsCancelListener implements View.OnClickListener
{
    final ServiceOsController.OsSubscriber subscriber;
    final Activity activity;
    final Boolean continuable;
    final DialogPlus dialog;

    OsCancelListener( ServiceOsController.OsSubscriber subscriber, Boolean continuable, DialogPlus dialog, Activity activity )
    {
        this.subscriber = subscriber;
        this.continuable = continuable;
        this.dialog = dialog;
        this.activity = activity;
    }

    public void onClick( View v )
    {
        // continuable is unboxed here, so it must not be null.
        if( continuable )
        {
            dialog.dismiss();
        }
        else
        {
            activity.finish();
        }
    }
}
