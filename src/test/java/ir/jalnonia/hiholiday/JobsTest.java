/*
 * Drives the job screens of ActivityMain under Robolectric and checks what they show against the
 * test server's answers. Every test starts with open, which builds a fresh activity, stores it in
 * the shared main field, clicks a drawer row and blocks until the list holds a full first page.
 * The other helpers read views through main, so open must run first in each test or loop turn.
 * loadMore, search and tap each fire one user action and wait for its visible result, and rows
 * counts data rows without the footer.
 */
package ir.jalnonia.hiholiday;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drawer rows 5, 6 and 7: job opportunities, job seekers and agencies, each listed from the stubs/
 * server (41 records: a full first page of 40, then one more from the footer), searched from the
 * header and opened in the detail dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest extends ScreenTest {

    /**
     * Set only by open and read by search, tap, assertText and the inline lookups. It always
     * points at the activity from the latest open call, so each turn of the multi-screen loops
     * works on a new activity.
     */
    private ActivityMain main;

    @Test
    public void jobOpportunities() {
        ListView list = open(5, R.id.fjo_list);
        // Rows are inflated fresh through the adapter's getView, so their text is checked without
        // the ListView laying them out. The row shows the id in Persian digits, while the detail
        // dialog below shows the same id in Latin digits.
        assertRow(list, 0, R.id.lrjo_txt_job_id, "۱۱");
        assertRow(list, 0, R.id.lrjo_txt_date, "سه‌شنبه ۲۴ آذر");
        assertRow(list, 0, R.id.lrjo_txt_name, "آژانس مسافرتی پرواز سپید");
        assertRow(list, 0, R.id.ljolr_txt_city_name, "تهران - ونک");
        assertRow(list, 0, R.id.lrjo_txt_expertise, "کارشناس فروش بلیط Amadeus");
        // Position 40 is the 41st row, which exists only after the footer has loaded the second
        // page.
        loadMore(list);
        assertRow(list, 40, R.id.lrjo_txt_name, "آژانس نمونه 136");

        // The search answer is a single row, and here it is the same record that heads the
        // unfiltered list.
        search(R.id.hfjo_editText, R.id.hfjo_progressBar, "amadeus", list);
        assertRow(list, 0, R.id.lrjo_txt_job_id, "۱۱");
        // Opens the detail dialog for row 0; the assertions below then read its fields through
        // main.
        tap(list);
        assertText(R.id.ljci_txt_id, "11");
        assertText(R.id.ljci_txt_name, "آژانس مسافرتی پرواز سپید");
        assertText(R.id.ljci_txt_date, "سه‌شنبه ۲۴ آذر");
        // The dialog shows only the city, while the list row showed the city joined with its
        // district.
        assertText(R.id.ljci_txt_city_name, "تهران");
        assertText(R.id.ljci_txt_phone, "02188776655");
        assertText(R.id.ljci_txt_email, "jobs@parvazsepid.example");
        assertText(R.id.ljci_txt_desc, "تسلط به سیستم رزرو");
    }

    @Test
    public void jobSeekers() {
        ListView list = open(6, R.id.fjs_list);
        assertRow(list, 0, R.id.lrjs_txt_job_id, "۲۱");
        assertRow(list, 0, R.id.lrjs_txt_date, "دوشنبه ۲۳ آذر");
        assertRow(list, 0, R.id.lrjs_txt_name, "مهسا کرمانی");
        assertRow(list, 0, R.id.lrjs_txt_city_name, "تهران - تجریش");
        assertRow(list, 0, R.id.lrjs_txt_experience, "۳ سال");
        loadMore(list);
        assertRow(list, 40, R.id.lrjs_txt_name, "کارجوی نمونه 136");

        search(R.id.hfjs_editText, R.id.hfjs_progressBar, "amadeus", list);
        // This match is not the first record of the full list, which shows the list was really
        // filtered and not just cut to its head.
        assertRow(list, 0, R.id.lrjs_txt_name, "Amir Tavakoli");
        tap(list);
        assertText(R.id.ljci_txt_id, "22");
        assertText(R.id.ljci_txt_name, "Amir Tavakoli");
        assertText(R.id.ljci_txt_expertise, "Amadeus ticketing");
        assertText(R.id.ljci_txt_address, "تهران، ونک");
        assertText(R.id.ljci_txt_phone, "09127778899");
    }

    @Test
    public void agencies() {
        ListView list = open(7, R.id.fs_list);
        assertRow(list, 0, R.id.lrs_txt_name, "آژانس مسافرتی پرواز سپید");
        assertRow(list, 0, R.id.lrs_txt_manager_name, "حسین کریمی");
        assertRow(list, 0, R.id.lrs_txt_city_name, "تهران");
        loadMore(list);
        assertRow(list, 40, R.id.lrs_txt_name, "آژانس نمونه 136");

        search(R.id.hfs_editText, R.id.hfs_progressBar, "kish gasht", list);
        assertRow(list, 0, R.id.lrs_txt_name, "Kish Gasht Travel");
        tap(list);
        assertText(R.id.lsci_txt_agency_name, "Kish Gasht Travel");
        assertText(R.id.lsci_txt_manager_name, "رضا نوری");
        assertText(R.id.lsci_txt_agent_mobile, "09177654321");
        assertText(R.id.lsci_txt_website, "http://kishgasht.example");
        // The logo loads asynchronously, so the test only waits until a drawable is set; waitFor
        // is the whole check here.
        ImageView logo = (ImageView) main.findViewById(R.id.lsci_img_logo);
        TestServer.waitFor(() -> logo.getDrawable() != null);
    }

    @Test
    public void searchWithNoMatchShowsNoDataUntilCleared() {
        // Columns per screen: drawer row, list, search field, header progress bar, failure layout
        // and info text. The s[0] to s[5] lookups below depend on this order.
        int[][] screens = {{5, R.id.fjo_list, R.id.hfjo_editText, R.id.hfjo_progressBar, R.id.fjo_lay_failed, R.id.fjo_txt_info},
                {6, R.id.fjs_list, R.id.hfjs_editText, R.id.hfjs_progressBar, R.id.fjs_lay_failed, R.id.fjs_txt_info},
                {7, R.id.fs_list, R.id.hfs_editText, R.id.hfs_progressBar, R.id.fs_lay_failed, R.id.fs_txt_info}};
        for (int[] s : screens) {
            ListView list = open(s[0], s[1]);
            ((EditText) main.findViewById(s[2])).setText("zzz");
            TestServer.waitFor(() -> main.findViewById(s[4]).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, list.getVisibility());
            assertEquals(View.GONE, main.findViewById(s[3]).getVisibility());
            assertText(s[5], main.getString(R.string.toast_no_data));
            // clearing the field searches with an empty term, which lists everything again
            ((EditText) main.findViewById(s[2])).setText("");
            TestServer.waitFor(() -> list.getVisibility() == View.VISIBLE);
            // Back to a full first page: 40 data rows, with the footer left out by rows.
            assertEquals(40, rows(list));
        }
    }

    @Test
    public void listComesBackWhenItsViewIsRebuiltFromTheBackStack() {
        // Each entry pairs a drawer row with its list and its try-again button.
        int[][] screens = {{5, R.id.fjo_list, R.id.fjo_try_again}, {6, R.id.fjs_list, R.id.fjs_try_again},
                {7, R.id.fs_list, R.id.fs_try_again}};
        for (int[] s : screens) {
            open(s[0], s[1]);
            ((ListView) main.findViewById(R.id.am_listView)).performItemClick(null, 8, 8);
            main.getSupportFragmentManager().executePendingTransactions();
            main.getSupportFragmentManager().popBackStackImmediate();
            // the rebuilt view asks for the next page and shows it after the 40 it had
            ListView list = (ListView) main.findViewById(s[1]);
            TestServer.waitFor(() -> list.getAdapter() != null && rows(list) == 41);
            // The click on try again and the idle that follows must complete without an exception;
            // nothing is asserted after them.
            main.findViewById(s[2]).performClick();
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void loadMoreOfflineGivesTheFooterBack() {
        int[][] screens = {{5, R.id.fjo_list, R.id.hfjo_editText, R.id.fjo_txt_info},
                {6, R.id.fjs_list, R.id.hfjs_editText, R.id.fjs_txt_info}, {7, R.id.fs_list, R.id.hfs_editText, R.id.fs_txt_info}};
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow lets the test remove the active network and later put back the original
        // NetworkInfo kept in online.
        ShadowConnectivityManager network = shadowOf(connectivity);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        for (int[] s : screens) {
            ListView list = open(s[0], s[1]);
            network.setActiveNetworkInfo(null);
            // After a 40-row page, the adapter returns the footer at position 40.
            View footer = list.getAdapter().getView(40, null, list);
            footer.findViewById(R.id.lf_btn_loader).performClick();
            // Offline, the click leaves the footer as it was: the button stays visible, the
            // spinner stays hidden, search stays enabled, and the info text shows the no-internet
            // message.
            assertEquals(View.VISIBLE, footer.findViewById(R.id.lf_btn_loader).getVisibility());
            assertEquals(View.GONE, footer.findViewById(R.id.lf_progressBar_loadMore).getVisibility());
            assertTrue(main.findViewById(s[2]).isEnabled());
            assertText(s[3], main.getString(R.string.toast_no_internet));
            // The network is restored before the next loop turn, so the next screen loads its
            // first page with the network as it was at the start.
            network.setActiveNetworkInfo(online);
        }
    }

    /** Opens a drawer row and waits for its first page. */
    private ListView open(int row, int listId) {
        // A new activity is built on every call and replaces main.
        main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        ListView drawer = (ListView) main.findViewById(R.id.am_listView);
        // A null view is passed, and row serves as both the position and the id.
        drawer.performItemClick(null, row, row);
        // Lets the fragment transaction queued by the click run, so listId exists before it is
        // looked up.
        ShadowLooper.idleMainLooper();
        ListView list = (ListView) main.findViewById(listId);
        TestServer.waitFor(() -> list.getAdapter() != null);
        // With this server data, a first page always holds 40 rows.
        assertEquals(40, rows(list));
        return list;
    }

    /** The footer shows after a full page; tapping it appends the next page and then hides. */
    private void loadMore(ListView list) {
        // The footer follows the 40 data rows, so position 40 yields it.
        View footer = list.getAdapter().getView(40, null, list);
        View button = footer.findViewById(R.id.lf_btn_loader);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        // The spinner shows right after the click, before the next page arrives.
        assertEquals(View.VISIBLE, footer.findViewById(R.id.lf_progressBar_loadMore).getVisibility());
        TestServer.waitFor(() -> rows(list) == 41);
        // Once the single extra row is in, the button is hidden, so no third page is offered.
        assertEquals(View.GONE, button.getVisibility());
    }

    /** Types into the header: its progress shows until the answer comes, then the list shows one row. */
    private void search(int editId, int progressId, String text, ListView list) {
        EditText edit = (EditText) main.findViewById(editId);
        // Typing alone starts the search, so the field must be enabled before setText; no button
        // is pressed.
        assertTrue(edit.isEnabled());
        edit.setText(text);
        View progress = main.findViewById(progressId);
        // While the answer is pending, the header progress bar is visible and the list is hidden.
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        TestServer.waitFor(() -> list.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(1, rows(list));
    }

    private void tap(ListView list) {
        // Clicks position 0 with id 0. Idling the looper afterwards lets the dialog come up before
        // its views are read.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ShadowLooper.idleMainLooper();
    }

    private static int rows(ListView list) {
        // Example: 40 data rows plus one footer give getCount 41, so rows returns 40. After
        // loadMore, 41 data rows plus the footer give 42, so rows returns 41.
        return list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    private static void assertRow(ListView list, int position, int id, String expected) {
        View row = list.getAdapter().getView(position, null, list);
        // The cast assumes id belongs to a TextView in the row's layout. A missing id throws a
        // NullPointerException instead of failing the comparison.
        assertEquals(expected, ((TextView) row.findViewById(id)).getText().toString());
    }

    private void assertText(int id, String expected) {
        assertEquals(expected, ((TextView) main.findViewById(id)).getText().toString());
    }
}
