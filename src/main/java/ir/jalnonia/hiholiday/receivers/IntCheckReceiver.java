/*
 * Broadcast receiver that, on each delivery, stores the delivering context in a field and checks
 * network connectivity through NetworkUtils.
 */
package ir.jalnonia.hiholiday.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ir.jalnonia.hiholiday.util.NetworkUtils;

public class IntCheckReceiver extends BroadcastReceiver
{
    /**
     * Overwritten on every broadcast, so it holds only the most recent context.
     */
    private Context context;

    public void onReceive( Context context, Intent intent )
    {
        this.context = context;

        // The connectivity result is not acted on
        if( NetworkUtils.isConnected( context ) )
        {
        }
    }
}
