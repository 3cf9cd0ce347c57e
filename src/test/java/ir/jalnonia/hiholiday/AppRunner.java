/*
 * Drives the app end to end under Robolectric and prints what it finds instead of asserting it. It
 * starts the shared test server, builds the splash activity and advances its looper. It then
 * builds the main activity from the intent the splash started and writes the header, each drawer
 * row and the search-form fields to standard output.
 */
package ir.jalnonia.hiholiday;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import ir.jalnonia.hiholiday.model.NavItem;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the system would (README: the start command): the stubs/ server, the
 * application, the splash, then the screen the splash starts; prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {

    @Test
    public void run() {
        TestServer.start();
        System.out.println("server: " + System.getProperty("hiholiday.api.url"));
        ActivityFirst first = Robolectric.buildActivity(ActivityFirst.class).setup().get();
        // Runs work the splash posted on the main looper within two seconds, so the intent it
        // started can be read next.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent next = shadowOf(first).getNextStartedActivity();
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, next).setup().get();
        // Drains tasks queued during the main activity's setup, so the fields read below are
        // filled in.
        ShadowLooper.idleMainLooper();

        System.out.println("header: " + text(main, R.id.ham_txt_title));
        ListView drawer = (ListView) main.findViewById(R.id.am_listView);
        for (int i = 0; i < drawer.getAdapter().getCount(); i++)
            System.out.println("drawer " + i + ": " + ((NavItem) drawer.getAdapter().getItem(i)).getValue());
        System.out.println("from: " + text(main, R.id.amts_txt_from_city_name) + " " + text(main, R.id.amts_txt_from_city_code));
        System.out.println("to: " + text(main, R.id.amts_txt_to_city_name) + " " + text(main, R.id.amts_txt_to_city_code));
        System.out.println("departure: " + text(main, R.id.amts_txt_depart_day_name) + " " + text(main, R.id.amts_txt_depart_date));
        System.out.println("return: " + text(main, R.id.amts_txt_return_day_name) + " " + text(main, R.id.amts_txt_return_date));
        System.out.println("passengers: " + text(main, R.id.amts_txt_passenger_count));
    }

    private static String text(ActivityMain main, int id) {
        // Assumes the id exists in the main layout and names a TextView; otherwise the lookup or
        // the cast throws.
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
