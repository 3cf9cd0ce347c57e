/*
 * Drives the last-second flights screen inside ActivityMain against the stub server. It checks the
 * first page, paging by button and by scrolling, the flight tap that fetches an agency before
 * opening ActivityFlightDetail, and the offline path. Each test calls open() first, which sets
 * main and list. settle() then waits out the network, and layout() gives the RecyclerView a size
 * so that its rows exist as children.
 */
package ir.jalnonia.hiholiday;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import ir.jalnonia.hiholiday.api.RetrofitClient;
import ir.jalnonia.hiholiday.model.flight.Flight;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Drawer row 2: the last-second flights list (40 a page; the server has 80). */
@RunWith(RobolectricTestRunner.class)
public class TicketLastTest extends ScreenTest {

    private ActivityMain main;
    private RecyclerView list;

    /** Opens drawer row 2 and waits for the first page. */
    private void open() {
        // setup() takes the activity through create, start and resume; for row 2, both the click's
        // position and its id are 2.
        main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        ((ListView) main.findViewById(R.id.am_listView)).performItemClick(null, 2, 2);
        // The fragment holding the list is added through the looper, so the view exists only after
        // idling.
        TestServer.waitFor(() -> main.findViewById(R.id.ftl_list) != null);
        list = (RecyclerView) main.findViewById(R.id.ftl_list);
        settle();
        // Without a measure and layout pass the RecyclerView has no child views, and getChildAt(0)
        // would return null.
        layout();
    }

    /** Waits until no request is on its way and every answer has reached the screen. */
    private void settle() {
        // runningCallsCount counts the calls OkHttp is executing; once it is 0, the final idle in
        // waitFor delivers what was posted to the main thread.
        TestServer.waitFor(() -> RetrofitClient.httpClient.dispatcher().runningCallsCount() == 0);
    }

    private void layout() {
        // A fixed box 800 pixels high binds only the rows that fit, so the scroll position decides
        // which rows are children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 800);
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return main.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void listsFlightsAndLoadsTheNextPageFromTheButton() {
        open();
        assertEquals(40, list.getAdapter().getItemCount());
        // Neither the loading card nor the failure layout stays up once the first page is in.
        assertTrue(!shown(R.id.ftl_card) && !shown(R.id.ftl_lay_failed));
        View row = list.getChildAt(0);
        assertEquals("مشهد - تهران (سیستمی)", text(row, R.id.lrtl_txt_name));
        // The date is a word, a day number in Persian digits, another word, then the 19:50 time in
        // Persian digits; the actual text doubles as the failure message.
        assertTrue(text(row, R.id.lrtl_txt_date), text(row, R.id.lrtl_txt_date).matches("\\S+ [۰-۹]+ \\S+ ساعت ۱۹:۵۰"));
        // Capacity stays in Latin digits, while the price is grouped in Persian digits.
        assertEquals("1", text(row, R.id.lrtl_txt_capacity));
        assertEquals("۸,۱۰۰,۰۰۰", text(row, R.id.lrtl_txt_price));
        assertEquals("تهران - مشهد (تلفنی)", text(list.getChildAt(1), R.id.lrtl_txt_name));

        main.findViewById(R.id.ftl_btn_loader).performClick();
        // This is checked before settle: the click swaps the button for the progress bar at once,
        // before any answer arrives.
        assertTrue(shown(R.id.ftl_progressBar_loadMore) && !shown(R.id.ftl_btn_loader));
        settle();
        // Page two appends 40 rows to the first 40.
        assertEquals(80, list.getAdapter().getItemCount());
        assertTrue(shown(R.id.ftl_btn_loader) && !shown(R.id.ftl_progressBar_loadMore));
    }

    @Test
    public void tappedFlightFetchesItsAgencyAndOpensTheDetail() {
        open();
        list.getChildAt(0).findViewById(R.id.lrtl_surface_view).performClick();
        // The detail card shows while the agency request runs and is hidden once it returns.
        assertTrue(shown(R.id.ftl_card_detail));
        settle();
        assertTrue(!shown(R.id.ftl_card_detail));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityFlightDetail.class.getName(), next.getComponent().getClassName());
        assertEquals("EP3815", ((Flight) next.getSerializableExtra("FlightObject")).getFlightNo());

        // The detail screen is built from the exact intent the list started, and its texts are
        // read with no further wait.
        ActivityFlightDetail detail = Robolectric.buildActivity(ActivityFlightDetail.class, next).setup().get();
        assertEquals("EP3815", text(detail.getWindow().getDecorView(), R.id.afd_txt_number));
        assertEquals("آژانس مسافرتی آژانس زیارت مشهد", text(detail.getWindow().getDecorView(), R.id.afd_txt_agency_name));
    }

    @Test
    public void secondTapBeforeTheFirstAgencyArrivesOpensOnlyItsOwnDetail() {
        open();
        list.getChildAt(0).findViewById(R.id.lrtl_surface_view).performClick();
        list.getChildAt(1).findViewById(R.id.lrtl_surface_view).performClick();
        settle();
        // Only the second tap's flight is started; getNextStartedActivity consumes intents in
        // order, so the null after it shows there was no other start.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("W5 1063", ((Flight) next.getSerializableExtra("FlightObject")).getFlightNo());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void loadMoreOfflineGivesTheButtonBack() {
        open();
        // A null active network is what the screen treats as offline here; the assertions follow
        // the click directly, with no settle.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main.findViewById(R.id.ftl_btn_loader).performClick();
        assertTrue(shown(R.id.ftl_btn_loader) && !shown(R.id.ftl_progressBar_loadMore));
        assertEquals(main.getString(R.string.toast_no_internet), text(main.getWindow().getDecorView(), R.id.ftl_txt_info));
    }

    /** Scrolls so that row 'first' is the first one shown, in two steps (two scroll events). */
    private void scrollTo(int first) {
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(first, -3);
        // An offset of -3 puts row 'first' 3 pixels above the top. Each scrollBy(0, -1) moves the
        // content down one pixel, to -2 and then -1, so the row stays first while the list reports
        // two scroll events.
        layout();
        list.scrollBy(0, -1);
        list.scrollBy(0, -1);
        assertEquals(first, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void scrollingLoadsEachPageOnceAndAnEmptyPageEndsPaging() {
        open();
        // Row 25 of 40 brings the next page; the two scroll events there still add it once, giving
        // 80 rows, not 120.
        scrollTo(25);
        settle();
        assertEquals(80, list.getAdapter().getItemCount());

        // Row 65 of 80 asks for the third page, which comes back empty because the server holds
        // 80.
        scrollTo(65);
        settle();
        assertEquals(80, list.getAdapter().getItemCount());
        // An empty page ends paging rather than failing: the info text shows, with no button,
        // spinner or failure layout.
        assertEquals(main.getString(R.string.toast_no_data), text(main.getWindow().getDecorView(), R.id.ftl_txt_info));
        assertTrue(shown(R.id.ftl_txt_info) && !shown(R.id.ftl_btn_loader) && !shown(R.id.ftl_progressBar_loadMore));
        assertTrue(!shown(R.id.ftl_lay_failed));
    }
}
