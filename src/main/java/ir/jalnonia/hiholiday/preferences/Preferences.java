/*
 * Static getters and setters that keep login state and the chosen departure and arrival city names
 * and codes in the shared preferences file "HiHoPrefs". Each getter and setter pair uses one key:
 * the setter writes with apply(), and the getter returns the stored value, or a fixed default when
 * the key is unset. Every method catches any exception, reports it through
 * HiHoliday.trackException and carries on. After a failure a getter returns its default and a
 * setter stores nothing. The class itself holds no state; all of it lives in the preferences file.
 */
package ir.jalnonia.hiholiday.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import ir.jalnonia.hiholiday.HiHoliday;

public class Preferences {

    /**
     * Returns false both when "UserLogin" was never written and when reading the preferences
     * fails.
     */
    public static boolean isUserLoggedIn(Context context) {
        boolean result = false;
        try {
            SharedPreferences preferences = context.getSharedPreferences("HiHoPrefs", Context.MODE_PRIVATE);
            result = preferences.getBoolean("UserLogin", false);
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
        return result;
    }

    public static void setUserLoggedIn(Context context, boolean value) {
        try {
            SharedPreferences preferences = context.getSharedPreferences("HiHoPrefs", Context.MODE_PRIVATE);
            // apply() updates the in-memory copy at once and writes to disk in the background, so
            // a later isUserLoggedIn call in the same process already sees the new value.
            preferences.edit().putBoolean("UserLogin", value).apply();
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    public static String getFromCityName(Context context) {
        // Default: Mehrabad Airport
        String result = "\u0641\u0631\u0648\u062f\u06af\u0627\u0647 \u0645\u0647\u0631\u0622\u0628\u0627\u062f";
        // The value assigned above is returned if opening or reading the preferences throws; the
        // default passed to getString covers a key that was never set.
        try {
            SharedPreferences preferences = context.getSharedPreferences("HiHoPrefs", Context.MODE_APPEND);
            result = preferences.getString("FromCityName",
                    "\u0641\u0631\u0648\u062f\u06af\u0627\u0647 \u0645\u0647\u0631\u0622\u0628\u0627\u062f");
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
        return result;
    }

    public static void setFromCityName(Context context, String cityName) {
        try {
            SharedPreferences preferences = context.getSharedPreferences("HiHoPrefs", Context.MODE_PRIVATE);
            // Passing null as cityName removes the key, per the SharedPreferences editor contract,
            // so getFromCityName falls back to its default again.
            preferences.edit().putString("FromCityName", cityName).apply();
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    public static String getToCityName(Context context) {
        // Default: Mashhad Shahid Hasheminejad Airport
        String result = "\u0641\u0631\u0648\u062f\u06af\u0627\u0647 \u0634\u0647\u06cc\u062f \u0647\u0627\u0634\u0645\u06cc \u0646\u0698\u0627\u062f \u0645\u0634\u0647\u062f";
        try {
            // Mirrors getFromCityName for the "ToCityName" key; its own default is used both on
            // failure and when the key is unset.
            SharedPreferences preferences = context.getSharedPreferences("HiHoPrefs", Context.MODE_APPEND);
            result = preferences.getString("ToCityName",
                    "\u0641\u0631\u0648\u062f\u06af\u0627\u0647 \u0634\u0647\u06cc\u062f \u0647\u0627\u0634\u0645\u06cc \u0646\u0698\u0627\u062f \u0645\u0634\u0647\u062f");
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
        return result;
    }

    public static void setToCityName(Context context, String cityName) {
        try {
            SharedPreferences preferences = context.getSharedPreferences("HiHoPrefs", Context.MODE_PRIVATE);
            preferences.edit().putString("ToCityName", cityName).apply();
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    public static String getFromCityCode(Context context) {
        // Worked case: before any setFromCityCode call this returns "THR"; after
        // setFromCityCode(context, "ABC") it returns "ABC".
        String result = "THR";
        try {
            SharedPreferences preferences = context.getSharedPreferences("HiHoPrefs", Context.MODE_APPEND);
            result = preferences.getString("FromCityCode", "THR");
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
        return result;
    }

    public static void setFromCityCode(Context context, String cityCode) {
        try {
            SharedPreferences preferences = context.getSharedPreferences("HiHoPrefs", Context.MODE_PRIVATE);
            preferences.edit().putString("FromCityCode", cityCode).apply();
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    public static String getToCityCode(Context context) {
        // Same pattern as getFromCityCode, with "MHD" as the default for the "ToCityCode" key.
        String result = "MHD";
        try {
            SharedPreferences preferences = context.getSharedPreferences("HiHoPrefs", Context.MODE_APPEND);
            result = preferences.getString("ToCityCode", "MHD");
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
        return result;
    }

    /**
     * City names and codes are written by separate calls, each with its own apply(), and nothing
     * here keeps them matching, so callers must set both the name and the code to change a route
     * end.
     */
    public static void setToCityCode(Context context, String cityCode) {
        try {
            SharedPreferences preferences = context.getSharedPreferences("HiHoPrefs", Context.MODE_PRIVATE);
            preferences.edit().putString("ToCityCode", cityCode).apply();
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }
}
