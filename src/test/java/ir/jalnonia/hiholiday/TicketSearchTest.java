/*
 * Drives the main screen's ticket panel end to end: city search and recent picks, swapping, the
 * three trip-type tabs and their date pickers, passenger limits, the three kinds of search result,
 * flight detail with its dial and site buttons, input checks and empty results. Each test starts
 * from the splash activity so that the airport table is filled. Helpers do the rest: click() and
 * pickCity() idle past the screen's delays, search() waits for a result list's loading card to go,
 * and text() joins view texts with spaces so that one assertion covers several views.
 */
package ir.jalnonia.hiholiday;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import ir.jalnonia.datepicker.PersianDatePickerView;
import ir.jalnonia.hiholiday.api.RetrofitClient;
import ir.jalnonia.hiholiday.fragments.FragmentDatePick;
import ir.jalnonia.hiholiday.model.flight.Flight;
import ir.jalnonia.hiholiday.util.AppUtils;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's ticket panel against the stubs/ server: THR->SYZ has IR431 today at 17:30 and
 * EP2601 tomorrow, SYZ->THR has IR432 tomorrow at 20:40, THR->AWZ has 41 flights today, and nothing
 * flies to TBZ.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketSearchTest extends ScreenTest {

    /**
     * Kept so tests can recreate the main screen as after a rotation; main must be read again
     * after each recreate.
     */
    private ActivityController<ActivityMain> controller;
    private ActivityMain main;

    @Before
    public void start() {
        // The splash fills the airport table from assets/airports.json and opens the main screen.
        ActivityFirst first = Robolectric.buildActivity(ActivityFirst.class).setup().get();
        // The splash's work is posted to the main looper, so nothing happens until the looper
        // idles; two seconds of shadow time covers it.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The main screen is built from the splash's started intent, so it gets whatever extras
        // the splash put in.
        controller = Robolectric.buildActivity(ActivityMain.class, shadowOf(first).getNextStartedActivity()).setup();
        main = controller.get();
    }

    @Test
    public void cityChosenInSearchShowsOnMainScreenAndAmongRecentPicks() {
        click(R.id.amts_layout_to_city);
        assertEquals(View.VISIBLE, view(R.id.fcs_lay_load).getVisibility()); // no recent picks yet
        View row = pickCity(R.id.amts_layout_to_city, "SYZ");
        // The search row shows the city name with the airport in brackets and the code; the main
        // screen shows only the airport part and the code.
        assertEquals("شیراز (شهید دستغیب) SYZ", text(row, R.id.lrcs_txt_city_name, R.id.lrcs_txt_city_code));
        assertEquals("شهید دستغیب SYZ", text(R.id.amts_txt_to_city_name, R.id.amts_txt_to_city_code));

        click(R.id.amts_layout_from_city);
        StickyListHeadersListView list = (StickyListHeadersListView) view(R.id.fcs_listView);
        // There is exactly one recent pick: the city just chosen for the other side.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("SYZ", text(list.getAdapter().getView(0, null, list), R.id.lrcs_txt_city_code));
    }

    @Test
    public void swapExchangesTheCitiesTheSearchUses() {
        // The assertion below shows the default route is THR to MHD.
        String from = text(R.id.amts_txt_from_city_name), to = text(R.id.amts_txt_to_city_name);
        click(R.id.amts_layout_swap);
        // Names and codes move together.
        assertEquals(to + " MHD " + from + " THR", text(R.id.amts_txt_from_city_name, R.id.amts_txt_from_city_code,
                R.id.amts_txt_to_city_name, R.id.amts_txt_to_city_code));
        click(R.id.amts_layout_search);
        // The one-way results header shows the swapped pair, so the search used the swapped values
        // and not just the labels.
        assertEquals("MHD THR", text(R.id.hftow_txt_form_city_code, R.id.hftow_txt_to_city_code));
    }

    @Test
    public void tripTypeTabsSwitchTheReturnDate() {
        TabLayout tabs = (TabLayout) view(R.id.amts_layout_tab);
        // The one-way tab is at position 2 and is selected at start.
        assertEquals(2, tabs.getSelectedTabPosition());
        assertEquals("یک طرفه", ((TextView) ((ViewGroup) tabs.getTabAt(2).getCustomView()).getChildAt(0)).getText());
        ViewGroup pages = (ViewGroup) view(R.id.amts_viewPager);
        String pageTexts = "";
        for (int i = 0; i < pages.getChildCount(); i++)
            pageTexts += ((TextView) ((ViewGroup) pages.getChildAt(i)).getChildAt(0)).getText() + "|";
        assertTrue(pageTexts, pageTexts.contains("یک طرفه|"));
        click(R.id.amts_layout_return_date);
        // On a one-way trip the return date does not open the picker, and the container stays
        // empty.
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.am_layout_container));

        tab(1);
        assertEquals("رفت برگشت", text(R.id.amts_txt_depart_date_label, R.id.amts_txt_return_date_label));
        // A round trip activates the return date, and tapping it opens FragmentDatePick; back
        // closes it again.
        assertTrue(view(R.id.amts_txt_return_date).isActivated());
        click(R.id.amts_layout_return_date);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.am_layout_container) instanceof FragmentDatePick);
        main.onBackPressed();

        tab(0);
        assertEquals("از تاریخ تا تاریخ", text(R.id.amts_txt_depart_date_label, R.id.amts_txt_return_date_label));
        tab(2);
        assertEquals("حرکت", text(R.id.amts_txt_depart_date_label));
        // Going back to one-way deactivates the return date.
        assertFalse(view(R.id.amts_txt_return_date).isActivated());
    }

    @Test
    public void datePickerSetsDepartureAndReturnByTab() {
        click(R.id.amts_layout_depart_date);
        assertEquals(View.GONE, view(R.id.fdp_layout_multi_btns).getVisibility()); // today, tomorrow, the day after
        // The picker is laid out so that its day cells exist as views that findViewWithTag can
        // reach.
        PersianDatePickerView picker = laidOut((PersianDatePickerView) view(R.id.fdp_date_picker));
        // This month through the Persian month that holds the day eight months from now.
        int[] now = jalali(Calendar.getInstance()), last = jalali(plus(Calendar.MONTH, 8));
        // Pages are months. If today is in Persian month 11 of year Y and eight months on falls in
        // month 7 of Y+1, the count is 1 × 12 + 7 − 11 + 1 = 9.
        assertEquals((last[0] - now[0]) * 12 + last[1] - now[1] + 1, picker.getAdapter().getCount());
        Calendar day = plus(Calendar.DATE, 2);
        // Day cells are tagged with the Date at local midnight, which the three-field
        // GregorianCalendar builds, so the tag compares equal.
        picker.findViewWithTag(new GregorianCalendar(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE)).getTime()).performClick();
        idle();
        assertEquals(dayMonth(2) + " " + dayMonth(3), dates()); // the return moves past the departure

        tab(1);
        click(R.id.amts_layout_return_date); // round trip: one more date, from the departure on
        assertEquals(View.VISIBLE, view(R.id.fdp_layout_multi_btns).getVisibility());
        // The quick buttons count from the departure: today+2 plus 2 gives today+4.
        click(R.id.fdp_today_plus_2);
        assertEquals(dayMonth(2) + " " + dayMonth(4), dates());

        tab(0);
        click(R.id.amts_layout_return_date); // period: a range from the departure
        // The departure stays at today+2, and plus 3 gives a return of today+5.
        click(R.id.fdp_today_plus_3);
        assertEquals(dayMonth(2) + " " + dayMonth(5), dates());

        click(R.id.amts_layout_depart_date);
        click(R.id.fdp_today);
        // Moving the departure back to today leaves the later return at today+5.
        assertEquals(dayMonth(0) + " " + dayMonth(5), dates());
    }

    @Test
    public void recreatedMainScreenKeepsItsCitiesAndOpensThePicker() {
        pickCity(R.id.amts_layout_to_city, "SYZ");
        String dates = dates();
        // recreate() destroys and rebuilds the activity; main must point at the new instance
        // before any view lookup.
        main = controller.recreate().get();
        assertEquals("SYZ", text(R.id.amts_txt_to_city_code));
        assertEquals(dates, dates());
        click(R.id.amts_layout_depart_date);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.am_layout_container) instanceof FragmentDatePick);
        assertEquals(1, ((ViewGroup) view(R.id.am_layout_toolbar)).getChildCount()); // the picker's header
    }

    @Test
    public void passengerCountStaysBetweenOneAndEightInPersianDigits() {
        // Nine taps pass both bounds from any start within 1..8: plus stops at 8 and minus stops
        // at 1.
        for (int i = 0; i < 9; i++)
            click(R.id.amts_layout_plus);
        assertEquals("۸", text(R.id.amts_txt_passenger_count));
        for (int i = 0; i < 9; i++)
            click(R.id.amts_layout_minus);
        assertEquals("۱", text(R.id.amts_txt_passenger_count));
    }

    @Test
    public void oneWaySearchListsTheServersFlights() {
        pickCity(R.id.amts_layout_to_city, "SYZ");
        // The default departure is today, so only today's IR431 is listed and not tomorrow's
        // EP2601.
        RecyclerView list = search(R.id.ftow_list, R.id.ftow_card);
        assertEquals("THR SYZ", text(R.id.hftow_txt_form_city_code, R.id.hftow_txt_to_city_code));
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("ایران ایر (ایرباس A300) سیستمی", text(row, R.id.lrt_txt_name));
        assertTrue(text(row, R.id.lrt_txt_date).endsWith(dayMonth(0) + " ساعت ۱۷:۳۰"));
        // Capacity is in Latin digits; the price is grouped in Persian digits.
        assertEquals("14 ۱۵,۸۰۰,۰۰۰", text(row, R.id.lrt_txt_capacity, R.id.lrt_txt_price));
    }

    @Test
    public void roundTripSearchListsOutboundAndReturnAndThePlaneSwitchesPanes() {
        tab(1);
        pickCity(R.id.amts_layout_to_city, "SYZ");
        // search() waits only for the outbound card; the return list loads on its own, so its card
        // is awaited as well.
        RecyclerView go = search(R.id.ltrtg_list, R.id.ltrtg_card);
        TestServer.waitFor(() -> view(R.id.ltrtr_card).getVisibility() != View.VISIBLE);
        assertEquals(1, go.getAdapter().getItemCount());
        assertEquals("۱۵,۸۰۰,۰۰۰", text(go.getChildAt(0), R.id.lrt_txt_price));
        RecyclerView back = laidOut((RecyclerView) view(R.id.ltrtr_list));
        // The last laid-out return row is tomorrow's 20:40 flight.
        assertTrue(text(back.getChildAt(back.getChildCount() - 1), R.id.lrt_txt_date).endsWith(dayMonth(1) + " ساعت ۲۰:۴۰"));

        // a second tap before the first agency comes cancels the first: one detail screen opens
        go.getChildAt(0).findViewById(R.id.lrt_surface_view).performClick();
        go.getChildAt(0).findViewById(R.id.lrt_surface_view).performClick();
        // The kept tap's agency request must finish before its detail screen starts.
        TestServer.waitFor(() -> RetrofitClient.httpClient.dispatcher().runningCallsCount() == 0);
        assertEquals("IR431", ((Flight) shadowOf(main).getNextStartedActivity().getSerializableExtra("FlightObject")).getFlightNo());
        // The cancelled first tap started nothing.
        assertNull(shadowOf(main).getNextStartedActivity());

        ViewPager pager = (ViewPager) view(R.id.ftrt_viewPager);
        // After the search the pager shows page 1; the header tap toggles between the pages and
        // keeps the tab strip in step.
        assertEquals(1, pager.getCurrentItem());
        click(R.id.ltrth_layout_main);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(0, ((TabLayout) view(R.id.ftrt_layout_tab)).getSelectedTabPosition());
        click(R.id.ltrth_layout_main);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void periodSearchListsFlightsFromDepartureToReturn() {
        tab(0);
        pickCity(R.id.amts_layout_to_city, "SYZ");
        RecyclerView list = search(R.id.ftp_list, R.id.ftp_card);
        assertEquals("THR SYZ", text(R.id.hftp_txt_form_city_code, R.id.hftp_txt_to_city_code));
        // Both today's and tomorrow's flights fall within the period, in that order.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("۱۵,۸۰۰,۰۰۰ ۱۴,۹۰۰,۰۰۰", text(list.getChildAt(0), R.id.lrt_txt_price) + " " + text(list.getChildAt(1), R.id.lrt_txt_price));
        assertEquals(View.GONE, view(R.id.ftp_btn_loader).getVisibility()); // a short page: no more to load
    }

    @Test
    public void periodLoadMoreOfflineGivesTheButtonBack() {
        tab(0);
        pickCity(R.id.amts_layout_to_city, "AWZ");
        // With 41 flights, one 40-row page leaves one flight over, so the load-more button is
        // there to tap.
        assertEquals(40, search(R.id.ftp_list, R.id.ftp_card).getAdapter().getItemCount());
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(R.id.ftp_btn_loader);
        assertEquals(View.VISIBLE, view(R.id.ftp_btn_loader).getVisibility());
        assertEquals(View.GONE, view(R.id.ftp_progressBar_loadMore).getVisibility());
        assertEquals(main.getString(R.string.toast_no_internet), text(R.id.ftp_txt_info));
    }

    @Test
    public void flightTapOpensDetailWithAgencyAndItsButtons() {
        pickCity(R.id.amts_layout_to_city, "SYZ");
        search(R.id.ftow_list, R.id.ftow_card).getChildAt(0).findViewById(R.id.lrt_surface_view).performClick();
        assertEquals(View.VISIBLE, view(R.id.ftow_card_detail).getVisibility());
        // peek leaves the intent in place for the next line to take.
        TestServer.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        ActivityController<ActivityFlightDetail> detailController =
                Robolectric.buildActivity(ActivityFlightDetail.class, shadowOf(main).getNextStartedActivity()).setup();
        ActivityFlightDetail detail = detailController.get();
        View d = detail.getWindow().getDecorView();

        // The detail screen writes the price in Latin digits with commas, unlike the list.
        assertEquals("THR SYZ 15,800,000 از تهران به شیراز آژانس مسافرتی Persepolis Tours", text(d, R.id.afd_txt_from_city,
                R.id.afd_txt_to_city, R.id.afd_txt_price, R.id.afd_txt_flight_name, R.id.afd_txt_agency_name));
        assertTrue(text(d, R.id.afd_txt_date).endsWith(dayMonth(0)));
        assertTrue(text(d, R.id.afd_txt_clock).endsWith(dayMonth(0) + " - ساعت ۱۷:۳۰"));
        assertEquals("ایران ایر (ایرباس A300) 14 نفر IR431 سیستمی", text(d, R.id.afd_txt_airplane_name, R.id.afd_txt_capacity,
                R.id.afd_txt_number, R.id.afd_txt_type));
        assertEquals("شیراز --- 07132223345 09173332211 09178889900 شیراز، خیابان زند", text(d, R.id.afd_txt_city, R.id.afd_txt_phone,
                R.id.afd_txt_fax, R.id.afd_txt_manager_mobile, R.id.afd_txt_agent_mobile, R.id.afd_txt_address));
        // The two description parts are expected to be joined by a literal newline and carriage
        // return.
        assertEquals("تاریخ نسبت به امروز\n\rCultural tours", text(d, R.id.afd_txt_desc));

        d.findViewById(R.id.afd_btn_fab).performClick();
        idle(); // the buttons take one tap at a time
        // Each button starts a chooser, whose EXTRA_INTENT carries the actual intent.
        Intent dial = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_DIAL + " tel:07132223344", dial.getAction() + " " + dial.getData());
        d.findViewById(R.id.afd_btn_home).performClick();
        idle();
        Intent site = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The home button opens the agency's site through a redirect link, with the target
        // URL-encoded as a parameter.
        assertEquals("http://tripdesk.example/general/redirectlink?link=http%3A%2F%2Fpersepolistours.example", site.getDataString());

        detail = detailController.recreate().get(); // after a rotation the screen is filled again
        assertEquals("IR431 شیراز", text(detail.getWindow().getDecorView(), R.id.afd_txt_number, R.id.afd_txt_city));
        detail.findViewById(R.id.afd_btn_fab).performClick();
        idle();
        dial = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The dial number survives the recreation.
        assertEquals("tel:07132223344", dial.getDataString());
    }

    @Test
    public void searchChecksCitiesDatesAndConnection() {
        pickCity(R.id.amts_layout_from_city, "MHD"); // the destination is MHD already
        click(R.id.amts_layout_search);
        assertTrue(toastShows("شهرها مشابه می باشند"));

        pickCity(R.id.amts_layout_to_city, "SYZ");
        tab(1);
        click(R.id.amts_layout_return_date);
        main.onMultipleDatesSelected(Collections.singletonList(plus(Calendar.DATE, -1).getTime())); // as the picker reports
        idle();
        click(R.id.amts_layout_search);
        assertTrue(toastShows("تاریخ ها را بررسی کنید"));

        tab(2);
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // With valid cities and dates, only the lost connection stops the search, and no result
        // fragment is added.
        click(R.id.amts_layout_search);
        assertTrue(toastShows("عدم ارتباط اینترنتی"));
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.am_layout_container));
    }

    @Test
    public void searchWithoutFlightsShowsNoDataAndTryAgain() {
        pickCity(R.id.amts_layout_to_city, "TBZ");
        search(R.id.ftow_list, R.id.ftow_card);
        assertEquals(main.getString(R.string.toast_no_data), text(R.id.ftow_txt_info));
        assertTrue(view(R.id.ftow_txt_info).isShown() && view(R.id.ftow_lay_failed).isShown());
        click(R.id.ftow_try_again); // hides the message and asks again
        // The same empty answer comes back, so both views show again.
        TestServer.waitFor(() -> view(R.id.ftow_txt_info).isShown() && view(R.id.ftow_lay_failed).isShown());
    }

    private View view(int id) { return main.findViewById(id); }

    private String text(int... ids) { return text(main.getWindow().getDecorView(), ids); }

    /** The texts of these views, joined with spaces. */
    private static String text(View root, int... ids) {
        StringBuilder texts = new StringBuilder();
        for (int id : ids)
            texts.append(texts.length() > 0 ? " " : "").append(((TextView) root.findViewById(id)).getText());
        return texts.toString();
    }

    private String dates() { return text(R.id.amts_txt_depart_date, R.id.amts_txt_return_date); }

    /** A tap; the main looper then runs past the 200 ms the screen waits before going back. */
    private void click(int id) {
        view(id).performClick();
        idle();
    }

    /**
     * Advances the shadow clock by 300 ms and runs everything due by then.
     */
    private static void idle() { ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS); }

    private void tab(int position) { ((TabLayout) view(R.id.amts_layout_tab)).getTabAt(position).select(); }

    /**
     * Gives the view a full 1080x1920 screen, so list rows and day cells become child views.
     */
    private static <T extends View> T laidOut(T view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /** Opens the city search for a side, types a query that matches one airport and picks it. */
    private View pickCity(int side, String query) {
        click(side);
        ((EditText) view(R.id.hfcs_editText)).setText(query);
        StickyListHeadersListView list = (StickyListHeadersListView) view(R.id.fcs_listView);
        TestServer.waitFor(() -> view(R.id.fcs_lay_load).getVisibility() == View.GONE && list.getAdapter().getCount() == 1);
        // getView(0, null, list) builds a fresh row; the caller reads texts from this same row.
        View row = list.getAdapter().getView(0, null, list);
        list.getWrappedList().performItemClick(row, 0, 0);
        idle();
        return row;
    }

    /** Runs the search and waits until the list's loading card goes; returns the laid-out list. */
    private RecyclerView search(int listId, int cardId) {
        click(R.id.amts_layout_search);
        // The card also goes when the answer is empty, as the no-flights test shows.
        TestServer.waitFor(() -> view(cardId).getVisibility() != View.VISIBLE);
        return laidOut((RecyclerView) view(listId));
    }

    /** Whether a toast window with this text is on screen; then lets it time out. */
    private boolean toastShows(String message) {
        boolean shown = false;
        // SuperToast adds its views straight to the window manager, so they are found there and
        // not in the activity's view tree.
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(main.getSystemService(Context.WINDOW_SERVICE))).getViews())
            shown |= v.findViewById(com.github.johnpersano.supertoasts.R.id.message_textview) != null
                    && message.equals(text(v, com.github.johnpersano.supertoasts.R.id.message_textview));
        // Five seconds of shadow time let the toast expire, so it cannot hold back the next toast
        // in the same test.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        return shown;
    }

    private static Calendar plus(int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add carries over into months and years; for example, 31 January plus 2 days is
        // 2 February.
        calendar.add(field, amount);
        return calendar;
    }

    /** Year, month (1..12) and day of today plus some days, by ICU's Persian calendar. */
    private static int[] jalali(Calendar day) {
        // ICU picks the Persian calendar from the locale's calendar keyword, whatever the Calendar
        // passed in.
        android.icu.util.Calendar persian = android.icu.util.Calendar.getInstance(new android.icu.util.ULocale("fa_IR@calendar=persian"));
        persian.setTime(day.getTime());
        // ICU months start at 0, hence the +1.
        return new int[]{persian.get(android.icu.util.Calendar.YEAR), persian.get(android.icu.util.Calendar.MONTH) + 1,
                persian.get(android.icu.util.Calendar.DAY_OF_MONTH)};
    }

    /** The day and month name the main screen shows for today plus some days. */
    private String dayMonth(int days) {
        int[] day = jalali(plus(Calendar.DATE, days));
        // Uses the app's own formatter, so month names are not written into the test.
        return new AppUtils(main).formatDayMonth(day[1], day[2]);
    }
}
