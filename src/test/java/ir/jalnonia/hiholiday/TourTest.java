/*
 * Opens tour screens from the main screen's drawer and tour panel. It checks the tours listed, the
 * search's empty-field and no-result handling, a tour's detail screen and its dial button, and
 * that the new-tours list fills again after a back-stack pop. Each list check goes through rows(),
 * which waits for the list's adapter, lays the list out and reads title, price and agency for each
 * row; titles() keeps only the title. shown() and windowTexts() first idle the looper once, so
 * pending fragment changes and toasts are in place.
 */
package ir.jalnonia.hiholiday;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import ir.jalnonia.hiholiday.fragments.FragmentTourFind;
import ir.jalnonia.hiholiday.fragments.FragmentTourIntExt;
import ir.jalnonia.hiholiday.fragments.FragmentTourNew;
import ir.jalnonia.hiholiday.fragments.FragmentTourSpecial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tours as the app joins them against the stubs/ server: the tour panel's search, domestic, foreign
 * and special buttons, the drawer's new tours, a tapped tour's detail screen, and a search that
 * finds nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class TourTest extends ScreenTest {

    @Test
    public void searchListsFoundTours() {
        ActivityMain main = tourPanel();
        click(main.findViewById(R.id.amtf_layout_find));
        // An empty query opens no fragment and shows a toast instead.
        assertNull(shown(main));
        assertTrue(windowTexts().contains("فیلد جستجو نباید خالی باشد"));

        ((EditText) main.findViewById(R.id.amtf_et_search)).setText("کیش");
        click(main.findViewById(R.id.amtf_layout_find));
        assertTrue(shown(main) instanceof FragmentTourFind);
        // Only one tour matches the query.
        assertEquals(Arrays.asList("تور کیش ۴ شب|از 32,000,000 تومان|Kish Gasht Travel"), rows(main, R.id.ftf_list));
        ImageView image = (ImageView) ((RecyclerView) main.findViewById(R.id.ftf_list)).getChildAt(0).findViewById(R.id.lrt_img_tour);
        // The tour image arrives after the list and ends up as a rounded drawable.
        TestServer.waitFor(() -> image.getDrawable() instanceof RoundedBitmapDrawable);
    }

    @Test
    public void domesticAndForeignToursListByType() {
        ActivityMain main = tourPanel();
        click(main.findViewById(R.id.amtf_layout_internal));
        assertTrue(shown(main) instanceof FragmentTourIntExt);
        assertEquals(Arrays.asList("تور کیش ۴ شب", "تور مشهد ۳ شب", "Shiraz Persepolis tour"), titles(main, R.id.ftie_list));

        // A new main screen gives the second button a fresh panel.
        main = tourPanel();
        click(main.findViewById(R.id.amtf_layout_external));
        assertEquals(Arrays.asList("تور استانبول ۵ شب", "تور دبی ۴ شب", "Antalya all inclusive", "تور ارمنستان ۴ شب"),
                titles(main, R.id.ftie_list));
    }

    @Test
    public void specialAndNewToursListDisplayModeOne() {
        // Both screens list the same four tours, in the same order.
        List<String> modeOne = Arrays.asList("تور کیش ۴ شب", "Shiraz Persepolis tour", "تور استانبول ۵ شب", "Antalya all inclusive");
        ActivityMain main = tourPanel();
        click(main.findViewById(R.id.amtf_layout_special));
        assertTrue(shown(main) instanceof FragmentTourSpecial);
        assertEquals(modeOne, titles(main, R.id.fts_list));

        main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        ((ListView) main.findViewById(R.id.am_listView)).performItemClick(null, 4, 4);
        assertTrue(shown(main) instanceof FragmentTourNew);
        assertEquals(modeOne, titles(main, R.id.ftn_list));
    }

    @Test
    public void tappedTourOpensItsDetail() {
        ActivityMain main = tourPanel();
        click(main.findViewById(R.id.amtf_layout_internal));
        // Called for its wait and layout, so the first row exists as a child view to tap.
        titles(main, R.id.ftie_list);
        ((RecyclerView) main.findViewById(R.id.ftie_list)).getChildAt(0).performClick();
        TestServer.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityTourDetail.class.getName(), intent.getComponent().getClassName());

        ActivityController<ActivityTourDetail> controller = Robolectric.buildActivity(ActivityTourDetail.class, intent).setup();
        ActivityTourDetail detail = controller.get();
        View root = detail.findViewById(android.R.id.content);
        // The image is awaited before any texts are read.
        TestServer.waitFor(() -> ((ImageView) root.findViewById(R.id.atd_img)).getDrawable() != null);
        assertEquals(Arrays.asList("تور کیش ۴ شب", "آژانس مسافرتی Kish Gasht Travel", "اعتبار تا 30 دی 1405", "تهران به کیش",
                "هوایی", "شروع قیمت از 32,000,000 تومان", "هتل ۴ ستاره", "صبحانه", "شنبه - دو شنبه - چهار شنبه",
                "sales@kishgasht.example", "07644451234", "09171234567", "09177654321",
                "ترانسفر فرودگاهی، بیمه مسافرتی، راهنما", "برنامه کامل تور کیش ۴ شب", "کارت ملی"),
                texts(root, R.id.atd_txt_tour_name, R.id.atd_txt_agency_name, R.id.atd_txt_date, R.id.atd_txt_city_from_to,
                        R.id.atd_txt_airplane_name, R.id.atd_txt_minPrice, R.id.atd_txt_residency, R.id.atd_txt_meal,
                        R.id.atd_txt_days, R.id.atd_txt_email, R.id.atd_txt_phone, R.id.atd_txt_manager_mobile,
                        R.id.atd_txt_agent_mobile, R.id.atd_txt_service, R.id.atd_txt_desc, R.id.atd_txt_doc));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.atd_btn_watch).getVisibility());

        // Dialing goes through a chooser whose EXTRA_INTENT is an ACTION_DIAL intent to the phone
        // number shown on the screen.
        click(detail.findViewById(R.id.atd_btn_fab));
        Intent dial = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:07644451234", dial.getDataString());

        detail = controller.recreate().get(); // after a rotation the screen is filled again
        assertEquals("تور کیش ۴ شب", text(detail.findViewById(R.id.atd_txt_tour_name)));
        click(detail.findViewById(R.id.atd_btn_fab));
        dial = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("tel:07644451234", dial.getDataString());
    }

    @Test
    public void newToursListAgainWhenTheirViewIsRebuiltFromTheBackStack() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        ListView drawer = (ListView) main.findViewById(R.id.am_listView);
        drawer.performItemClick(null, 4, 4);
        titles(main, R.id.ftn_list);
        // Row 8 replaces the new-tours fragment; popping it rebuilds the new-tours view, which
        // must list its tours again.
        drawer.performItemClick(null, 8, 8);
        // Commits the replacement now, so the pop has a transaction to undo.
        main.getSupportFragmentManager().executePendingTransactions();
        main.getSupportFragmentManager().popBackStackImmediate();
        assertEquals(Arrays.asList("تور کیش ۴ شب", "Shiraz Persepolis tour", "تور استانبول ۵ شب", "Antalya all inclusive"),
                titles(main, R.id.ftn_list));
    }

    @Test
    public void searchWithNoToursShowsNoDataAndTryAgain() {
        ActivityMain main = tourPanel();
        ((EditText) main.findViewById(R.id.amtf_et_search)).setText("zzz");
        click(main.findViewById(R.id.amtf_layout_find));
        assertTrue(shown(main) instanceof FragmentTourFind);
        showsNoData(main);
        main.findViewById(R.id.ftf_try_again).performClick();
        // These are checked without idling: the tap hides the failure and shows the loading card
        // at once.
        assertEquals(View.GONE, main.findViewById(R.id.ftf_lay_failed).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ftf_card).getVisibility());
        // The same empty result comes back after the retry.
        showsNoData(main);
    }

    private static void showsNoData(ActivityMain main) {
        TestServer.waitFor(() -> main.findViewById(R.id.ftf_lay_failed).getVisibility() == View.VISIBLE);
        assertEquals("اطلاعاتی یافت نشد", text(main.findViewById(R.id.ftf_txt_info)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ftf_txt_info).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ftf_card).getVisibility());
    }

    /** Clicks and idles the looper, which also lets butterknife's shared debounce flag reset. */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The main screen with the tour panel shown by drawer row 3. */
    private static ActivityMain tourPanel() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        ((ListView) main.findViewById(R.id.am_listView)).performItemClick(null, 3, 3);
        TestServer.waitFor(() -> main.findViewById(R.id.amtf_layout_main).getVisibility() == View.VISIBLE);
        return main;
    }

    private static Fragment shown(ActivityMain main) {
        // A condition that is already true still gets waitFor's final idle, which commits pending
        // fragment transactions.
        TestServer.waitFor(() -> true);
        return main.getSupportFragmentManager().findFragmentById(R.id.am_layout_container);
    }

    /** Waits for the list's adapter, lays the rows out and returns each as "title|price|agency". */
    private static List<String> rows(ActivityMain main, int listId) {
        // The list view and its adapter both appear later, so both are awaited.
        TestServer.waitFor(() -> main.findViewById(listId) != null
                && ((RecyclerView) main.findViewById(listId)).getAdapter() != null);
        RecyclerView list = (RecyclerView) main.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            rows.add(String.join("|", texts(list.getChildAt(i), R.id.lrt_txt_title, R.id.lrt_txt_price, R.id.lrt_txt_agency_name)));
        return rows;
    }

    private static List<String> titles(ActivityMain main, int listId) {
        List<String> titles = new ArrayList<>();
        for (String row : rows(main, listId))
            titles.add(row.substring(0, row.indexOf('|')));
        return titles;
    }

    private static List<String> texts(View parent, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids)
            texts.add(text(parent.findViewById(id)));
        return texts;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Texts of the views added straight to the window manager (the app's SuperToast messages). */
    private static List<String> windowTexts() {
        // One idle lets a posted toast reach the window manager first.
        TestServer.waitFor(() -> true);
        List<String> texts = new ArrayList<>();
        ShadowWindowManagerImpl wm = Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.WINDOW_SERVICE));
        for (View v : wm.getViews())
            collect(v, texts);
        return texts;
    }

    private static void collect(View v, List<String> texts) {
        // The walk is depth-first, so texts come in view order; Button and EditText are TextViews,
        // so their texts count too.
        if (v instanceof TextView)
            texts.add(text(v));
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), texts);
    }
}
