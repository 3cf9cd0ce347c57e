/*
 * Checks the splash-to-main hand-off under Robolectric. The splash must start ActivityMain and be
 * finishing. The main screen must then show a ten-row drawer and the expected from and to airport
 * codes. The test server is started once for the whole class before any test runs.
 */
package ir.jalnonia.hiholiday;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void splashHandsOverToMainScreen() {
        ActivityFirst first = Robolectric.buildActivity(ActivityFirst.class).setup().get();
        // Lets the splash's posted work run for up to two seconds, so its started intent exists
        // for the assertions below.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent next = shadowOf(first).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ActivityMain.class.getName(), next.getComponent().getClassName());
        // The splash must finish itself after starting the main screen.
        assertTrue(first.isFinishing());

        // The main activity is built from the splash's own intent, so whatever that intent carries
        // reaches it just as at app start.
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, next).setup().get();
        ListView drawer = (ListView) main.findViewById(R.id.am_listView);
        assertEquals(10, drawer.getAdapter().getCount());
        assertEquals("THR", ((TextView) main.findViewById(R.id.amts_txt_from_city_code)).getText().toString());
        assertEquals("MHD", ((TextView) main.findViewById(R.id.amts_txt_to_city_code)).getText().toString());
    }
}
