package ir.jalnonia.hiholiday.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import ir.jalnonia.hiholiday.HiHoliday;

/**
 * Internet connection utilities.
 */
public class NetworkUtils {

    /**
     * Returns the active network, or null if there is none or it can't be read.
     */
    public static NetworkInfo getActiveNetworkInfo(Context context) {

        NetworkInfo info = null;
        ConnectivityManager manager = null;

        try {

            // A null context or a missing service throws here and is caught, leaving info null.
            manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            info = manager.getActiveNetworkInfo();

        } catch (Exception ex) {
            HiHoliday.trackException(ex);
        }
        return info;
    }

    /**
     * Returns true if the device is connected to any network including local area networks;
     * returns false otherwise.
     */
    public static boolean isConnected(Context context) {

        boolean isConnected = false;
        NetworkInfo info = null;

        try {

            info = getActiveNetworkInfo(context);

            // An active network may still be connecting, so both the null check and isConnected
            // are needed.
            if (info != null && info.isConnected()) {
                isConnected = true;
            }


        } catch (Exception ex) {
            HiHoliday.trackException(ex);
        }
        return isConnected;
    }


}
