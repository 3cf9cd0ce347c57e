/*
 * Covers ActivityMain and its neighbours outside the list screens: the update notice, the airport
 * download behind the splash, the post screen, the contact and about rows, social links, the web
 * view, back handling, analytics and the connectivity receiver. Started services do not run by
 * themselves under Robolectric, so the tests take the intent the app started and drive the service
 * by hand with startCommand. chosen unwraps the intent behind a chooser. texts walks a view tree
 * to collect its strings, and headerText and windowTexts use it to read the toolbar and the toasts
 * added to the window.
 */
package ir.jalnonia.hiholiday;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import ir.jalnonia.hiholiday.database.HiHolidayDatabase;
import ir.jalnonia.hiholiday.posts.Post;
import ir.jalnonia.hiholiday.receivers.IntCheckReceiver;
import ir.jalnonia.hiholiday.services.ServiceAirportDownload;
import ir.jalnonia.hiholiday.services.ServiceOsController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MiscTest extends ScreenTest {

    @Test
    public void updateNoticeShowsAndUpdateOpensLink() {
        ActivityMain main = main();
        // Setting up the activity starts the service; the test takes that intent so the service
        // runs with exactly what the app sent.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ServiceOsController.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(ServiceOsController.class, service).create().startCommand(0, 1);
        // The notice appears asynchronously, so the test waits until its subject view exists.
        TestServer.waitFor(() -> main.findViewById(R.id.pocc_txt_subject) != null);
        assertEquals("نسخه جدید", text(main, R.id.pocc_txt_subject));
        assertEquals("نسخه جدید برنامه منتشر شده است.", text(main, R.id.pocc_txt_message).trim());

        // BeActive is true: the update may wait, so Cancel only closes the notice.
        main.findViewById(R.id.pocc_btn_cancel).performClick();
        TestServer.waitFor(() -> main.findViewById(R.id.pocc_txt_subject) == null);
        // Cancel closes the notice but leaves the activity open.
        assertFalse(main.isFinishing());

        // A second start with start id 2 brings the notice back, so Update can be tested.
        Robolectric.buildService(ServiceOsController.class, service).create().startCommand(0, 2);
        TestServer.waitFor(() -> main.findViewById(R.id.pocc_btn_update) != null);
        main.findViewById(R.id.pocc_btn_update).performClick();
        assertEquals("https://tourapp.example/download/hiholiday.apk", chosen(main).getDataString());
        // Update hands the link to a chooser, then finishes the activity with the slide-out-bottom
        // exit animation.
        assertTrue(main.isFinishing());
        assertEquals(R.anim.slide_out_bottom, shadowOf(main).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void splashRefreshStoresMissingAirports() {
        ActivityFirst first = Robolectric.buildActivity(ActivityFirst.class).setup().get();
        // Opened on the splash activity's context; ZBR must be absent before the download for the
        // later checks to mean anything.
        HiHolidayDatabase db = new HiHolidayDatabase(first);
        assertNull(db.getAirportByCode("ZBR"));
        Intent service = shadowOf(first).getNextStartedService();
        assertEquals(ServiceAirportDownload.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(ServiceAirportDownload.class, service).create().startCommand(0, 1);
        // ZBR comes last in the server's list, and its parent's placeholder is the task's last write.
        TestServer.waitFor(() -> db.getAirportByParentCode("ZBR") != null);
        assertEquals("چابهار، فرودگاه کنارک", db.getAirportByCode("ZBR").getRegionNameLong());
        // Counting THR entries checks that the refresh leaves one entry for that code and does not
        // add a duplicate.
        int thr = 0;
        for (ir.jalnonia.hiholiday.model.airport.Region r : db.getAirports())
            if ("THR".equals(r.getCode())) thr++;
        assertEquals(1, thr);
    }

    @Test
    public void postScreenShowsPostAndFetchesBody() {
        // Built from JSON in the server's field names. The thumbnail URL uses the
        // hiholiday.api.url system property, so the image is fetched from the test server.
        Post post = new Gson().fromJson("{\"PostID\": 1, \"Subject\": \"<b>تخفیف ویژه</b>\", \"Abstract\": \"تا ۲۰ درصد تخفیف\", \"ThumbNailSrc\": \""
                + System.getProperty("hiholiday.api.url") + "/Images/posts/1.png\"}", Post.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityNotification.class).putExtra("Post", post);
        ActivityNotification screen = Robolectric.buildActivity(ActivityNotification.class, intent).setup().get();
        // The Subject's HTML tags are not shown, only their text.
        assertEquals("تخفیف ویژه", text(screen, R.id.an_txt_subject));
        assertEquals("تا ۲۰ درصد تخفیف", text(screen, R.id.an_txt_abstract));
        // The body arrives later, so the test waits until it is set and the spinner is no longer
        // visible.
        TestServer.waitFor(() -> text(screen, R.id.an_txt_desc).length() > 0
                && screen.findViewById(R.id.an_progress).getVisibility() != View.VISIBLE);
        assertEquals("تا ۲۰ درصد تخفیف برای تورهای کیش در آذر ماه.", text(screen, R.id.an_txt_desc).trim());
        TestServer.waitFor(() -> ((android.widget.ImageView) screen.findViewById(R.id.an_img_src)).getDrawable() != null);
    }

    @Test
    public void postWhoseBodyIsNotFoundStopsTheProgress() {
        // This PostID has no body on the server, and the JSON has no thumbnail field.
        Post post = new Gson().fromJson("{\"PostID\": 999, \"Subject\": \"خبر\", \"Abstract\": \"خلاصه\"}", Post.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityNotification.class).putExtra("Post", post);
        ActivityNotification screen = Robolectric.buildActivity(ActivityNotification.class, intent).setup().get();
        // When the body fails to load, both the text and the spinner end up INVISIBLE, not GONE.
        TestServer.waitFor(() -> screen.findViewById(R.id.an_txt_desc).getVisibility() == View.INVISIBLE);
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.an_progress).getVisibility());
    }

    @Test
    public void contactUsChecksFieldsThenOpensEmailChooser() {
        ActivityMain main = main();
        row(main, 8);
        assertEquals("تماس با ما", headerText(main));
        // With both fields empty the send check fails and shows a toast in the window.
        main.findViewById(R.id.fcu_btn_send).performClick();
        assertTrue(windowTexts().contains("هیچ کدام از فیلدها نباید خالی باشند"));
        ((EditText) main.findViewById(R.id.fcu_et_name)).setText(" Ali ");
        ((EditText) main.findViewById(R.id.fcu_et_message)).setText("سلام");
        // The spaces around the name are trimmed before it goes into the subject, as the assertion
        // below shows.
        main.findViewById(R.id.fcu_btn_send).performClick();
        Intent email = chosen(main);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("office@exampletravel.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("ExampleTravel Feedback By Ali", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("سلام", email.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aboutRowShowsAboutScreen() {
        ActivityMain main = main();
        row(main, 9);
        assertEquals("درباره ما", headerText(main));
        // The about screen is the container's first child, laid over the home panel.
        View about = ((ViewGroup) main.findViewById(R.id.am_layout_container)).getChildAt(0);
        assertTrue(about.isShown());
        assertTrue(about.isClickable() && about.getBackground() != null); // covers the panel beneath
        assertTrue(texts(about).get(0).startsWith("های هالیدی"));
    }

    @Test
    public void socialIconsOpenTheirPages() {
        ActivityMain main = main();
        // ids and urls are paired by index.
        int[] ids = {R.id.am_instagram, R.id.am_facebook, R.id.am_telegram, R.id.am_google_plus};
        String[] urls = {"https://www.instagram.com/travelagency/", "https://www.facebook.com/travelagency",
                "https://telegram.me/travelagency", "https://plus.google.com/100000000000000000000"};
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            Intent page = chosen(main);
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals(urls[i], page.getDataString());
            // Lets the activity settle between clicks, so each chosen call reads the intent from
            // its own click.
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void webViewLoadsPageThroughMainClient() {
        ActivityMain main = main();
        WebView web = (WebView) main.findViewById(R.id.am_web_view);
        // The web view loads its page during setup through MainWebViewClient.
        assertEquals("http://travelagency.example/ExcludeMobile", shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getWebViewClient() instanceof MainWebViewClient);
        // The client loads a followed link in the same web view instead of passing it to another
        // app.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://travelagency.example/Tour/1");
        assertEquals("http://travelagency.example/Tour/1", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void backClosesDrawerThenScreenThenActivity() {
        ActivityMain main = main();
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.am_layout_drawer);
        // Opened without animation, but back closes it with animation, which needs the frames
        // driven below.
        drawer.openDrawer(Gravity.START, false);
        main.onBackPressed();
        // The drawer slides shut frame by frame; Robolectric draws no frames, so run its scroll.
        for (int frame = 0; frame < 60 && drawer.isDrawerOpen(Gravity.START); frame++) {
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(Gravity.START));

        row(main, 8);
        // Back from a drawer screen empties the container and returns to the home screen, with
        // drawer row 1 checked and its layout shown.
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.am_layout_container)).getChildCount());
        assertEquals("جستجوی بلیط", headerText(main));
        assertEquals(1, ((ListView) main.findViewById(R.id.am_listView)).getCheckedItemPosition());
        assertTrue(main.findViewById(R.id.amts_layout_main).isShown());
        assertFalse(main.isFinishing());

        // Robolectric's Activity.onBackPressed finishes through its shadow, not through the
        // overridden finish(); the exit animation is checked where the app calls finish().
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // The activity finishes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(main).getResultCode());
    }

    @Test
    public void screensAndErrorsGoToAnalyticsAndReceiverListens() throws Exception {
        ActivityMain main = main();
        // The tracker is held in a private static field, so reflection reads it.
        java.lang.reflect.Field f = HiHoliday.class.getDeclaredField("sGlobalTracker");
        f.setAccessible(true);
        com.google.android.gms.analytics.Tracker tracker = (com.google.android.gms.analytics.Tracker) f.get(null);
        // "&cd" is the Google Analytics screen-name parameter: it holds the activity TAG at first,
        // then the fragment's name after row 9.
        assertEquals(ActivityMain.TAG, tracker.get("&cd"));
        row(main, 9);
        assertEquals("AboutMeFragment", tracker.get("&cd"));
        HiHoliday.trackException(new IllegalStateException("test")); // reported, not thrown

        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        List<android.content.BroadcastReceiver> receivers = shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(change);
        // Exactly one receiver is registered for CONNECTIVITY_ACTION, and it is an
        // IntCheckReceiver.
        assertEquals(1, receivers.size());
        assertTrue(receivers.get(0) instanceof IntCheckReceiver);
        // The broadcast is delivered and the looper run; the test only requires that handling it
        // does not throw.
        RuntimeEnvironment.getApplication().sendBroadcast(change);
        ShadowLooper.idleMainLooper();
    }

    private static ActivityMain main() {
        return Robolectric.buildActivity(ActivityMain.class).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks a drawer row as the user would and lets the fragment come up. */
    private static void row(ActivityMain main, int position) {
        ListView list = (ListView) main.findViewById(R.id.am_listView);
        // Passing the real row view makes the click look like a user's tap on that row.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        ShadowLooper.idleMainLooper();
    }

    private static String headerText(ActivityMain main) {
        // The toolbar's first text in tree order is taken as its title.
        return texts(main.findViewById(R.id.am_layout_toolbar)).get(0);
    }

    /** The intent offered through the chooser that the activity started last. */
    private static Intent chosen(Activity a) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call returns
        // the next start. It returns null when none is left, which then throws here.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** Texts of the views added straight to the window manager (the app's SuperToast messages). */
    private static List<String> windowTexts() {
        // Runs pending messages first so toasts posted to the looper are already in the window.
        ShadowLooper.idleMainLooper();
        List<String> all = new ArrayList<>();
        Object wm = RuntimeEnvironment.getApplication().getSystemService(android.content.Context.WINDOW_SERVICE);
        for (View v : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(wm)).getViews())
            all.addAll(texts(v));
        return all;
    }

    private static List<String> texts(View v) {
        List<String> all = new ArrayList<>();
        // Depth first in child order, so get(0) is the first TextView in the tree. TextView
        // subclasses such as buttons count too, and views that are neither TextView nor ViewGroup
        // add nothing.
        if (v instanceof TextView)
            all.add(((TextView) v).getText().toString());
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                all.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return all;
    }
}
