/*
 * Runs the app's main screen: a navigation drawer, a ticket-search panel and a tour-finder panel.
 * Other screens appear as fragments in am_layout_container, and the toolbar header is swapped to
 * match. onCreate binds views, builds the drawer list from the stored login state, sets up three
 * ticket tabs, fills default dates and saved cities, and on a fresh start selects the
 * ticket-search row and loads the web view. Drawer taps and buttons go through showFragment or
 * showSection, which end in showHeader with a state code: 0 to 9 for drawer rows, 1000 and above
 * for sub-screens. Fragments report back through the implemented listener interfaces, updating the
 * shared city codes, date texts and calendars that onSearchClick later packs into fragment
 * arguments.
 */
package ir.jalnonia.hiholiday;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.ListViewCompat;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnTextChanged;

import ir.jalnonia.datepicker.PersianDatePickerView;
import ir.jalnonia.datepicker.util.DateConverter;
import ir.jalnonia.hiholiday.database.HiHolidayDatabase;
import ir.jalnonia.hiholiday.fragments.AboutMeFragment;
import ir.jalnonia.hiholiday.fragments.FragmentCitySearch;
import ir.jalnonia.hiholiday.fragments.FragmentContactUs;
import ir.jalnonia.hiholiday.fragments.FragmentDatePick;
import ir.jalnonia.hiholiday.fragments.FragmentJobOpportunity;
import ir.jalnonia.hiholiday.fragments.FragmentJobSeeker;
import ir.jalnonia.hiholiday.fragments.FragmentLogin;
import ir.jalnonia.hiholiday.fragments.FragmentSupplier;
import ir.jalnonia.hiholiday.fragments.FragmentTicketLast;
import ir.jalnonia.hiholiday.fragments.FragmentTicketOneWay;
import ir.jalnonia.hiholiday.fragments.FragmentTicketPeriod;
import ir.jalnonia.hiholiday.fragments.FragmentTicketRoundTrip;
import ir.jalnonia.hiholiday.fragments.FragmentTourFind;
import ir.jalnonia.hiholiday.fragments.FragmentTourIntExt;
import ir.jalnonia.hiholiday.fragments.FragmentTourNew;
import ir.jalnonia.hiholiday.fragments.FragmentTourSpecial;
import ir.jalnonia.hiholiday.model.NavItem;
import ir.jalnonia.hiholiday.model.member.Member;
import ir.jalnonia.hiholiday.preferences.Preferences;
import ir.jalnonia.hiholiday.services.ServiceOsController;
import ir.jalnonia.hiholiday.util.AppUtils;
import ir.jalnonia.hiholiday.util.NetworkUtils;
import ir.jalnonia.hiholiday.util.UiHelper;
import ir.jalnonia.hiholiday.views.AwesomeTextView;
import ir.jalnonia.hiholiday.views.IranSansEditText;
import ir.jalnonia.hiholiday.views.IranSansTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ActivityMain extends android.support.v7.app.AppCompatActivity implements
        FragmentDatePick.DatePickListener,
        FragmentCitySearch.CitySearchListener,
        FragmentLogin.OnLoginListener,
        FragmentJobOpportunity.LoadingController,
        FragmentJobSeeker.OnJobSeekerListener,
        FragmentSupplier.ListHost {
    /**
     * Screen name reported to HiHoliday.trackScreen from onResume.
     */
    public static final String TAG = ActivityMain.class.getSimpleName();
    /**
     * Calendars of the chosen depart day (start) and return day (end). initDefaultDates sets them
     * to now and one day later, the three date callbacks replace them, and both the depart and
     * return pickers read them for their arguments.
     */
    private Calendar endCalendar, startCalendar;

    @BindView(R.id.am_web_view)
    WebView mWebView;
    @BindView(R.id.amts_layout_main)
    ViewGroup mLayoutTicketSearch;
    @BindView(R.id.amtf_layout_main)
    ViewGroup mLayoutTourFind;
    @BindView(R.id.am_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.am_img_nav)
    ImageView mImgNavDrawer;
    @BindView(R.id.am_layout_toolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(R.id.am_listView)
    ListViewCompat mListView;
    @BindView(R.id.am_layout_drawer)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.am_txt_nav_fullName)
    ir.jalnonia.hiholiday.views.IranSansLightTextView mTxtFullName;
    @BindView(R.id.am_txt_nav_email)
    TextView mTxtEmail;
    @BindView(R.id.amts_viewPager)
    ViewPager mViewPager;
    @BindView(R.id.amts_layout_tab)
    TabLayout mTabLayout;
    @BindView(R.id.amts_layout_from_city)
    RelativeLayout mLayoutFromCity;
    @BindView(R.id.amts_layout_to_city)
    RelativeLayout mLayoutToCity;
    @BindView(R.id.amts_txt_from_city_name)
    IranSansTextView mTxtFromCityName;
    @BindView(R.id.amts_txt_to_city_name)
    IranSansTextView mTxtToCityName;
    @BindView(R.id.amts_txt_from_city_code)
    IranSansTextView mTxtFromCityCode;
    @BindView(R.id.amts_txt_to_city_code)
    IranSansTextView mTxtToCityCode;
    @BindView(R.id.amts_img_swap)
    AppCompatImageView mImgSwap;
    @BindView(R.id.amts_layout_depart_date)
    RelativeLayout mLayoutDepartDate;
    @BindView(R.id.amts_layout_return_date)
    RelativeLayout mLayoutReturnDate;
    @BindView(R.id.amts_txt_depart_date_label)
    IranSansTextView mTxtDepartDateLabel;
    @BindView(R.id.amts_txt_return_date_label)
    IranSansTextView mTxtReturnDateLabel;
    @BindView(R.id.amts_txt_depart_day_name)
    IranSansTextView mTxtDepartDayName;
    @BindView(R.id.amts_txt_return_day_name)
    IranSansTextView mTxtReturnDayName;
    @BindView(R.id.amts_txt_depart_date)
    IranSansTextView mTxtDepartDate;
    @BindView(R.id.amts_txt_return_date)
    IranSansTextView mTxtReturnDate;
    @BindView(R.id.amts_txt_passenger_count)
    IranSansTextView mTxtPassengerCount;
    @BindView(R.id.amtf_et_search)
    EditText mEtTour;

    // Fragments
    FragmentCitySearch citySearchFragment;
    /**
     * Each tap that opens a screen creates a new fragment instance. These fields hold only the
     * most recent one.
     */
    FragmentLogin loginFragment;
    FragmentJobSeeker jobSeekerFragment;
    FragmentJobOpportunity jobOpportunityFragment;
    FragmentSupplier supplierFragment;
    private FragmentTicketLast ticketLastFragment;
    private FragmentTicketOneWay ticketOneWayFragment;
    FragmentTicketRoundTrip ticketRoundTripFragment;
    private FragmentTicketPeriod ticketPeriodFragment;
    private FragmentTourNew tourNewFragment;
    private FragmentContactUs contactUsFragment;
    private AboutMeFragment aboutFragment;
    private FragmentTourSpecial tourSpecialFragment;
    private FragmentTourFind tourFindFragment;
    private FragmentTourIntExt tourIntExtFragment;
    private FragmentDatePick datePickFragment;

    //Header
    IranSansEditText headerEditText;
    /**
     * Set by showHeader for the searchable headers only, and used by setLoadingVisibility and
     * setLoadingEnabled.
     */
    private ProgressBar headerProgressBar;
    private IranSansTextView headerTitleText;
    private IranSansTextView formCityCodeText, toCityCodeText; // Used in One Way - Period - RoundTrip fragments
    IranSansTextView loginText, registerText; // Used in Login Fragment

    // Adapters
    private ir.jalnonia.hiholiday.adapters.AdapterNavList navAdapter;

    // Supports
    Activity activity;
    /**
     * Needed by every showHeader case, so onCreate sets it on each creation.
     */
    private LayoutInflater layoutInflater;
    private com.github.johnpersano.supertoasts.SuperToast messageToast;
    /**
     * Codes sent with a ticket search, starting from fixed defaults. onCitySelected, onSwapClick
     * and restoreSavedCities keep them paired with the code text views, and onDestroy saves them.
     */
    private String fromCityCode = "THR", toCityCode = "KIH";
    /**
     * Dates in the converter's string form, with each slash replaced by a dash. isDateRangeValid
     * splits them on dashes as year, month and day.
     */
    private String departDateText = null, returnDateText = null;
    /**
     * Mirrors the passenger count text. onPlusClick and onMinusClick keep it between 1 and 8.
     */
    private int passengerCount = 1;
    /**
     * Holds 0 or 1 and chooses which rotation the swap icon plays next, so successive swaps
     * alternate direction.
     */
    private int swapState = 0;
    /**
     * Converts between the digits shown in the passenger count text and an int.
     */
    private AppUtils numberHelper;

    // Fragment management
    private android.support.v4.app.FragmentManager fragmentManager;
    private android.support.v4.app.FragmentTransaction fragmentTransaction;

    // Nav Drawer
    private List<NavItem> navItems;
    /**
     * Parallel resource arrays. The loops index the logged-in arrays with the positions of
     * navIcons, so each array must be at least as long as navIcons.
     */
    private String[] navIcons,navIconsLoggedIn;
    private String[] navTitles,navTitlesLoggedIn;

    // Booleans
    private boolean loggedIn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Everything after super.onCreate runs in one try block. An exception is passed to
        // HiHoliday.trackException, and the setup steps after the failing one are skipped.
        super.onCreate(savedInstanceState);
        try{

            setContentView(R.layout.activity_main);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            activity = this;

            // Must come after setContentView, because the bound ids live in that layout. Every
            // bound field is null before this line.
            ButterKnife.bind(activity);

            // ServiceOsController is started only when a connection is present at creation time.
            if (NetworkUtils.isConnected(activity))
                startService(new Intent(activity, ServiceOsController.class));

            numberHelper = new AppUtils(activity);

            //Toolbar set up
            setSupportActionBar(mToolbar);
            // The title is hidden because the toolbar shows the custom header views that
            // showHeader adds to mLayoutToolbar.
            getSupportActionBar().setDisplayShowTitleEnabled(false);

            // Nav drawer-toggle
            android.support.v7.app.ActionBarDrawerToggle drawerToggle = new android.support.v7.app.ActionBarDrawerToggle(activity, mDrawerLayout, mToolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            mDrawerLayout.addDrawerListener(drawerToggle);
            drawerToggle.syncState();

            // Getting login state
            loggedIn = Preferences.isUserLoggedIn(activity);

            //Preparing navigation drawer items
            navItems = new ArrayList<>();
            navIcons = getResources().getStringArray(R.array.nav_drawer_icons);
            navIconsLoggedIn = getResources().getStringArray(R.array.nav_drawer_icons_login);
            navTitles = getResources().getStringArray(R.array.nav_drawer_items);
            navTitlesLoggedIn = getResources().getStringArray(R.array.nav_drawer_items_login);
            // Builds one NavItem per drawer position, taking the logged-in icon and title when
            // loggedIn is true. The positions must match the cases in onListItemClick.
            for(int i=0;i<navIcons.length;i++){
                navItems.add(new NavItem(
                        loggedIn ? navIconsLoggedIn[i] : navIcons[i], 
                        loggedIn ? navTitlesLoggedIn[i] : navTitles[i]
                ));
            }
            navAdapter = new ir.jalnonia.hiholiday.adapters.AdapterNavList(activity, navItems);
            mListView.setAdapter(navAdapter);
            //Nav drawer items ready

            // Ticket stuff set up
            mViewPager.setAdapter(new TicketPagerAdapter(activity));
            // The tabs come out in the order period, round trip, one way. The pager starts on
            // index 2, the one-way page.
            mViewPager.setCurrentItem(2);
            // setupWithViewPager creates the tabs from the adapter's count of 3, so getTabAt(0)
            // through getTabAt(2) exist only after this call.
            mTabLayout.setupWithViewPager(mViewPager);
            mTabLayout.getTabAt(0).setCustomView(R.layout.layout_tab_period);
            mTabLayout.getTabAt(1).setCustomView(R.layout.layout_tab_round_trip);
            mTabLayout.getTabAt(2).setCustomView(R.layout.layout_tab_one_way);
            // The custom view of the starting tab is marked selected by hand, because setting
            // custom views does not do it.
            mTabLayout.getTabAt(2).getCustomView().setSelected(true);
            // Registered after the starting tab is already selected, so onTabSelected does not run
            // for it. The return-date row therefore keeps the state the layout gives it until the
            // user picks a tab.
            mTabLayout.setOnTabSelectedListener(new TabSelectedListener());

            // Set on every creation, a recreated one included: showHeader needs layoutInflater
            // for every header, and the date picker needs the dates' calendars.
            layoutInflater = LayoutInflater.from(activity);
            // The profile is shown only when the stored login flag is set and the database returns
            // a member.
            Member mem=new HiHolidayDatabase(activity).getLastMember();
            if(mem!=null && loggedIn)
                showUserProfile(mem);

            // The dates are set before any picker can open, because both date pickers read
            // startCalendar and endCalendar.
            initDefaultDates();
            // Runs after the layout's default city texts are in place and replaces them only when
            // both saved codes are non-blank.
            restoreSavedCities();

            // Runs only on a fresh start.
            if (savedInstanceState == null) {
                // Marks drawer row 1, ticket search, as current and shows its header.
                mListView.setItemChecked(1, true);
                mListView.setSelection(1);
                mListView.smoothScrollToPosition(0);
                showHeader(1);

                // JavaScript is enabled and the page is loaded only on this path, so a recreated
                // activity does not reload it here.
                mWebView.getSettings().setJavaScriptEnabled(true);
                mWebView.setWebViewClient(new MainWebViewClient(this));
                mWebView.loadUrl("http://travelagency.example/ExcludeMobile");
            }
        }catch (Exception ex){
            HiHoliday.trackException(ex);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports this screen each time the activity returns to the foreground.
        HiHoliday.trackScreen(TAG);
    }

    @Override
    public void onBackPressed() {
        // Hides the soft keyboard first, in its own try block, so a failure here does not stop the
        // navigation below.
        try{
            View view = getCurrentFocus();
            if (view != null) {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }catch (Exception ex){
            HiHoliday.trackException(ex);
        }

        try{
            // An open drawer consumes the back press, and nothing else happens.
            if(mDrawerLayout.isDrawerOpen(Gravity.START)){
                mDrawerLayout.closeDrawer(Gravity.START);
                return;
            }
            if(getSupportFragmentManager().getBackStackEntryCount()>0){
                // popBackStack only queues a pop, so the count stays the same inside the loop. One
                // pop is queued per entry, clearing the whole stack back to the main panels.
                for(int l=0;l<getSupportFragmentManager().getBackStackEntryCount();l++)
                    getSupportFragmentManager().popBackStack();

                // The header returns to whichever main panel is visible: ticket search (row 1) or
                // tour finder (row 3).
                if(mLayoutTicketSearch.getVisibility()==View.VISIBLE){
                    mListView.setItemChecked(1, true);
                    mListView.setSelection(1);
                    showHeader(1);
                }else{
                    mListView.setItemChecked(3, true);
                    mListView.setSelection(3);
                    showHeader(3);
                }
            }else{
                // With no fragments stacked, the activity itself finishes and reports RESULT_OK.
                setResult(RESULT_OK);
                super.onBackPressed();
            }
        }catch (Exception ex){
            HiHoliday.trackException(ex);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try{
            getMenuInflater().inflate(R.menu.am_menu, menu);
            // The close item uses a custom action view, so its clicks need their own listener.
            // Returning false on failure keeps the menu from being shown.
            MenuItem menuItem = menu.findItem(R.id.am_menu_close);
            if (menuItem != null)
                menuItem.getActionView().setOnClickListener(new BackPressClickListener(this));
        }catch (Exception ex){
            HiHoliday.trackException(ex);
            return false;
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No item is handled here. The close item reacts through the action-view listener set in
        // onCreateOptionsMenu.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        try{
            // City names are taken from the text views and codes from the fields.
            // restoreSavedCities reads all four back in the next onCreate.
            String rept_fromEntry_city = mTxtFromCityName.getText().toString().trim();
            String rept_toEntry_city = mTxtToCityName.getText().toString().trim();
            Preferences.setFromCityName(this, rept_fromEntry_city);
            Preferences.setToCityName(this, rept_toEntry_city);
            Preferences.setFromCityCode(this, fromCityCode);
            Preferences.setToCityCode(this, toCityCode);
        }catch (Exception ex){
            HiHoliday.trackException(ex);
        }

        // Reached even when saving fails, because the catch above swallows the error.
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        try{
            // Applied after super.finish. The leaving activity uses slide_out_bottom, and the
            // entering one gets no animation.
            overridePendingTransition(0, R.anim.slide_out_bottom);
        }catch (Exception ex){
            HiHoliday.trackException(ex);
        }
    }

    @Override
    public void onCitySelected(int type, String cityName, String cityCode) {
        try{
            // The back press first pops the city search fragment and restores the main header.
            // Type 0 then fills the from-city; any other value fills the to-city.
            onBackPressed();
            if(type==0){
                // The text views and the code field are updated together, so the next search and
                // the result headers use the new code.
                setFromCity(cityName, cityCode);
                fromCityCode = cityCode;
            }else{
                setToCity(cityName, cityCode);
                toCityCode = cityCode;
            }
        }catch (Exception ex){
            HiHoliday.trackException(ex);
        }
    }

    @Override
    public void setLoadingVisibility(int visibility) {
        try{
            // headerProgressBar belongs to whichever searchable header showHeader built last
            // (cases 5, 6, 7 and 1000). Before any of those it is null, and the catch absorbs the
            // call.
            headerProgressBar.setVisibility(visibility);
        }catch (Exception ex){
            HiHoliday.trackException(ex);
        }
    }

    @Override
    public void setLoadingEnabled(boolean enable) {
        try{
            // Targets the same header as setLoadingVisibility: the edit box of the last searchable
            // header.
            headerEditText.setEnabled(enable);
        }catch (Exception ex){
            HiHoliday.trackException(ex);
        }
    }

    @Override
    public void onLoginSuccess(Member member) {
        try{
            // Pops the login fragment before switching the drawer to the logged-in items and
            // filling the name and email.
            onBackPressed();
            showUserProfile(member);
        }catch (Exception ex){
            HiHoliday.trackException(ex);
        }
    }

    @Override
    public void onDateSelected(Date date) {
        try{
            // Both calendars start from the picked day. gocalendar becomes the new start, and
            // comcalendar is used only if the return day must move.
            Calendar gocalendar = Calendar.getInstance();
            Calendar comcalendar = Calendar.getInstance();

            gocalendar.setTime(date);
            comcalendar.setTime(date);

            // Calendar months are 0-based, so one is added before the DateConverter is built. The
            // same conversion appears in the other date callbacks.
            DateConverter goDateConverter = new DateConverter(gocalendar.get(Calendar.YEAR),gocalendar.get(Calendar.MONTH)+1,gocalendar.get(Calendar.DATE));
            String goDate=goDateConverter.getDateString();
            String goDayOfWeek = goDateConverter.getDayOfWeek(goDateConverter.getYear(),goDateConverter.getMonth(),goDateConverter.getDay());
            String goDayAndMonth=new AppUtils(activity).formatDayMonth(goDateConverter.getMonth(),goDateConverter.getDay());

            //Go Setting
            setDepartDate(goDayOfWeek, goDayAndMonth);
            // Stored with dashes so isDateRangeValid can split it.
            departDateText = goDate.replaceAll("/", "-");
            startCalendar=gocalendar;
            // If the new depart moment lies after the current return, the return moves to the day
            // after the depart. For example, with the return on day 5 of a month and day 7 picked
            // as depart, both the converter and comcalendar advance to day 8.
            if(startCalendar.after(endCalendar)){

                // nextDay advances the converter in place, so from here on its getters describe
                // the return day.
                goDateConverter.nextDay();
                comcalendar.add(Calendar.DAY_OF_MONTH,1);

                String comDate=goDateConverter.getDateString();
                String comDayOfWeek = goDateConverter.getDayOfWeek(goDateConverter.getYear(),goDateConverter.getMonth(),goDateConverter.getDay());
                String comDayAndMonth=new AppUtils(activity).formatDayMonth(goDateConverter.getMonth(),goDateConverter.getDay());

                //Come Setting
                setReturnDate(comDayOfWeek, comDayAndMonth);
                returnDateText = comDate.replaceAll("/","-");
                endCalendar=comcalendar;
            }

            // After the new texts are set, BackPressRunnable is posted on the tab layout's handler
            // with a 200 ms delay.
            mTabLayout.postDelayed(new BackPressRunnable(this), 200);
        }catch (Exception ex){
            HiHoliday.trackException(ex);
        }

    }

    @Override
    public void onMultipleDatesSelected(List<Date> date) {
        try{
            // Only the first date in the list is used, and only as the return day. departDateText
            // and startCalendar are left unchanged, and an empty list throws into the catch.
            Calendar comcalendar = Calendar.getInstance();
            comcalendar.setTime(date.get(0));
            DateConverter comDateConverter = new DateConverter(comcalendar.get(Calendar.YEAR),comcalendar.get(Calendar.MONTH)+1,comcalendar.get(Calendar.DATE));
            String comDate=comDateConverter.getDateString();
            String comDayOfWeek = comDateConverter.getDayOfWeek(comDateConverter.getYear(),comDateConverter.getMonth(),comDateConverter.getDay());
            String comDayAndMonth=new AppUtils(activity).formatDayMonth(comDateConverter.getMonth(),comDateConverter.getDay());

            //Come Setting
            setReturnDate(comDayOfWeek, comDayAndMonth);
            returnDateText = comDate.replaceAll("/","-");
            endCalendar=comcalendar;

            // Follows the same 200 ms posting pattern as onDateSelected, with
            // BackPressDelayRunnable.
            mTabLayout.postDelayed(new BackPressDelayRunnable(this), 200);
        }catch (Exception ex){
            HiHoliday.trackException(ex);
        }
    }

    @Override
    public void onRangeSelected(List<Date> date) {
        try{
            // The first element becomes the depart day and the last element the return day. A
            // one-element list sets both to the same day.
            Calendar gocalendar = Calendar.getInstance();
            Calendar comcalendar = Calendar.getInstance();

            gocalendar.setTime(date.get(0));
            comcalendar.setTime(date.get(date.size()-1));

            DateConverter goDateConverter = new DateConverter(gocalendar.get(Calendar.YEAR),gocalendar.get(Calendar.MONTH)+1,gocalendar.get(Calendar.DATE));
            String goDate=goDateConverter.getDateString();
            String goDayOfWeek = goDateConverter.getDayOfWeek(goDateConverter.getYear(),goDateConverter.getMonth(),goDateConverter.getDay());
            String goDayAndMonth=new AppUtils(activity).formatDayMonth(goDateConverter.getMonth(),goDateConverter.getDay());

            //Go Setting
            setDepartDate(goDayOfWeek, goDayAndMonth);
            departDateText = goDate.replaceAll("/", "-");
            startCalendar=gocalendar;

            DateConverter comDateConverter = new DateConverter(comcalendar.get(Calendar.YEAR),comcalendar.get(Calendar.MONTH)+1,comcalendar.get(Calendar.DATE));
            String comDate=comDateConverter.getDateString();
            String comDayOfWeek = comDateConverter.getDayOfWeek(comDateConverter.getYear(),comDateConverter.getMonth(),comDateConverter.getDay());
            String comDayAndMonth=new AppUtils(activity).formatDayMonth(comDateConverter.getMonth(),comDateConverter.getDay());

            //Come Setting
            setReturnDate(comDayOfWeek, comDayAndMonth);
            returnDateText = comDate.replaceAll("/","-");
            endCalendar=comcalendar;

            // The range callback ends the same way as the other two callbacks, with
            // BackPressPostRunnable posted after 200 ms.
            mTabLayout.postDelayed(new BackPressPostRunnable(this), 200);
        }catch (Exception ex){
            HiHoliday.trackException(ex);
        }
    }

    /**
     * Reached through the binder's separate click listeners for the four social views. Each id
     * opens a fixed profile address through a chooser with its own caption. Ids outside these four
     * do nothing.
     */
    @SuppressWarnings("unused")
    @OnClick({R.id.am_instagram, R.id.am_facebook, R.id.am_telegram, R.id.am_google_plus})
    protected synchronized void onSocialNetwork(View view) {
        // Each case has its own try block, so a failure to start the chooser is reported without
        // affecting the other buttons.
        switch (view.getId()) {
            case R.id.am_instagram:
                try {
                    Intent insIntent = new Intent(Intent.ACTION_VIEW);
                    insIntent.setData(Uri.parse("https://www.instagram.com/travelagency/"));
                    startActivity(Intent.createChooser(insIntent, "ورود به اینستاگرام"));
                } catch (Exception ex) {
                    HiHoliday.trackException(ex);
                }
                break;
            case R.id.am_telegram:
                try {
                    Intent teleIntent = new Intent(Intent.ACTION_VIEW);
                    teleIntent.setData(Uri.parse("https://telegram.me/travelagency"));
                    startActivity(Intent.createChooser(teleIntent, "ورود به تلگرام"));
                } catch (Exception ex) {
                    HiHoliday.trackException(ex);
                }
                break;
            case R.id.am_facebook:
                try {
                    Intent faceIntent = new Intent(Intent.ACTION_VIEW);
                    faceIntent.setData(Uri.parse("https://www.facebook.com/travelagency"));
                    startActivity(Intent.createChooser(faceIntent, "ورود به فیس بوک"));
                } catch (Exception ex) {
                    HiHoliday.trackException(ex);
                }
                break;
            case R.id.am_google_plus:
                try {
                    Intent googIntent = new Intent(Intent.ACTION_VIEW);
                    googIntent.setData(Uri.parse("https://plus.google.com/100000000000000000000"));
                    startActivity(Intent.createChooser(googIntent, "ورود به گوگل"));
                } catch (Exception ex) {
                    HiHoliday.trackException(ex);
                }
                break;
        }
    }

    @OnItemClick(R.id.am_listView)
    protected synchronized void onListItemClick(int position){
        try{
            // The drawer closes before any action, then the position picks the screen. The
            // positions follow the order of the nav drawer arrays built in onCreate.
            mDrawerLayout.closeDrawer(Gravity.START);
            switch(position){
                case 0:
                    // Row 0 toggles login. When logged in, it clears stacked fragments and logs
                    // out; otherwise it opens the login form under header 0.
                    if(loggedIn){
                        onBackPressed();
                        logout();
                    }else{
                        loginFragment=new FragmentLogin();
                        showFragment(position, loginFragment);
                    }
                    break;
                case 1: // Ticket Search
                    // Rows 1 and 3 are the two panels inside this activity, so they go through
                    // showSection instead of a fragment.
                    showSection(1);
                    break;
                case 2: // Ticket Last
                    // Screens that need the network open only when connected. Otherwise a short
                    // toast is shown and the current screen stays.
                    if(NetworkUtils.isConnected(activity)){
                        ticketLastFragment=new FragmentTicketLast();
                        showFragment(position, ticketLastFragment);
                    }else{
                        messageToast = UiHelper.showToast(activity, "عدم ارتباط اینترنتی", Toast.LENGTH_SHORT);
                    }
                    break;
                case 3: // Tour Find
                    showSection(3);
                    break;
                case 4: // Tour New
                    if(NetworkUtils.isConnected(activity)){
                        tourNewFragment=new FragmentTourNew();
                        showFragment(position, tourNewFragment);
                    }else{
                        messageToast = UiHelper.showToast(activity, "عدم ارتباط اینترنتی", Toast.LENGTH_SHORT);
                    }
                    break;
                case 5: // Job Opportunity
                    if(NetworkUtils.isConnected(activity)){
                        jobOpportunityFragment=new FragmentJobOpportunity();
                        showFragment(position, jobOpportunityFragment);
                    }else{
                        messageToast = UiHelper.showToast(activity, "عدم ارتباط اینترنتی", Toast.LENGTH_SHORT);
                    }
                    break;
                case 6: // Job Seeker
                    if(NetworkUtils.isConnected(activity)){
                        jobSeekerFragment=new FragmentJobSeeker();
                        showFragment(position, jobSeekerFragment);
                    }else{
                        messageToast = UiHelper.showToast(activity, "عدم ارتباط اینترنتی", Toast.LENGTH_SHORT);
                    }
                    break;
                case 7: // Suppliers
                    if(NetworkUtils.isConnected(activity)){
                        supplierFragment=new FragmentSupplier();
                        showFragment(position, supplierFragment);
                    }else {
                        messageToast = UiHelper.showToast(activity, "عدم ارتباط اینترنتی", Toast.LENGTH_SHORT);
                    }
                    break;
                case 8: // Contact Us
                    // The contact and about screens open without a connection check.
                    contactUsFragment= new FragmentContactUs();
                    showFragment(position, contactUsFragment);
                    break;
                case 9: // About Us
                    aboutFragment=new AboutMeFragment();
                    showFragment(position, aboutFragment);
                    break;
            }
        }catch(Exception ex){
            HiHoliday.trackException(ex);
        }
    }

    @OnClick(R.id.amts_layout_swap)
    protected synchronized void onSwapClick () {
        try{
            // Swaps the displayed name and code texts and, separately, the code fields, so each
            // name stays paired with its code.
            String rept_from_name = mTxtFromCityName.getText().toString();
            String rept_from_code = mTxtFromCityCode.getText().toString();
            String rept_to_name = mTxtToCityName.getText().toString();
            String rept_to_code = mTxtToCityCode.getText().toString();

            mTxtFromCityName.setText(rept_to_name);
            mTxtFromCityCode.setText(rept_to_code);
            mTxtToCityName.setText(rept_from_name);
            mTxtToCityCode.setText(rept_from_code);

            String temp = fromCityCode;
            fromCityCode = toCityCode;
            toCityCode = temp;

            RotateAnimation rotateAnim;
            // swapState starts at 0, so the first swap turns the icon clockwise, the second
            // anticlockwise, and so on.
            switch (swapState){
                case 0:
                    rotateAnim = (RotateAnimation) AnimationUtils.loadAnimation(activity, R.anim.rotate_clockwise_am_img_swap);
                    mImgSwap.startAnimation(rotateAnim);
                    swapState = 1;
                    break;
                case 1:
                    rotateAnim = (RotateAnimation) AnimationUtils.loadAnimation(activity, R.anim.rotate_anticlockwise_am_img_swap);
                    mImgSwap.startAnimation(rotateAnim);
                    swapState = 0;
                    break;
            }
        }catch (Exception ex){
            HiHoliday.trackException(ex);
        }
    }

    @OnTextChanged(R.id.amts_txt_from_city_name)
    protected synchronized void onFromCityAfterTextChanged (CharSequence s){
        try{
            // Reacts to any change of the from-city name, whether from the picker, a swap or a
            // restore. It posts PressFromCityRunnable at once and ReleaseFromCityRunnable 200 ms
            // later on the from-city layout's handler.
            mLayoutFromCity.postDelayed(new PressFromCityRunnable(this), 0);
            mLayoutFromCity.postDelayed(new ReleaseFromCityRunnable(this), 200);
        }catch (Exception ex){
            HiHoliday.trackException(ex);
        }
    }

    @OnTextChanged(R.id.amts_txt_to_city_name)
    protected synchronized void onToCityAfterTextChanged (CharSequence s){
        try{
            // The to-city pair is posted at 200 and 400 ms. When both names change in one swap, it
            // starts as the from-city pair's second step is posted.
            mLayoutToCity.postDelayed(new PressToCityRunnable(this), 200);
            mLayoutToCity.postDelayed(new ReleaseToCityRunnable(this), 400);
        }catch (Exception ex){
            HiHoliday.trackException(ex);
        }
    }

    @OnClick(R.id.amts_layout_from_city)
    protected synchronized void onFromCityClick () {
        try{
            Bundle bundle = new Bundle();
            // IsFromOrNot tells FragmentCitySearch which side is being chosen. Header 1000 gives
            // it a search box whose watcher drives the search.
            bundle.putBoolean("IsFromOrNot", true);

            citySearchFragment = new FragmentCitySearch();
            citySearchFragment.setArguments(bundle);
            showFragment(1000, citySearchFragment);
        }catch (Exception ex){
            HiHoliday.trackException(ex);
        }
    }

    @OnClick(R.id.amts_layout_to_city)
    protected synchronized void onToCityClick () {
        try{
            Bundle bundle = new Bundle();
            bundle.putBoolean("IsFromOrNot", false);

            citySearchFragment = new FragmentCitySearch();
            citySearchFragment.setArguments(bundle);
            showFragment(1000, citySearchFragment);
        }catch (Exception ex){
            HiHoliday.trackException(ex);
        }
    }

    @OnClick(R.id.amts_layout_depart_date)
    protected synchronized void onDepartDateClick () {
        try{
            Bundle bundle = new Bundle();
            // The picker mode follows the ticket tab: 0 range, 1 multiple, 2 single. Each mode
            // receives the current start and end times, with DateIsGO true.
            switch (mTabLayout.getSelectedTabPosition()) {
                case 0:
                    bundle.putSerializable("DateType", PersianDatePickerView.DatePickerMode.RANGE);
                    bundle.putSerializable("DateTimeSelect", startCalendar.getTime());
                    bundle.putSerializable("DateTimeHigh", endCalendar.getTime());
                    bundle.putBoolean("DateIsGO", true);
                    break;
                case 1:
                    bundle.putSerializable("DateType", PersianDatePickerView.DatePickerMode.MULTIPLE);
                    bundle.putSerializable("DateTimeSelect", startCalendar.getTime());
                    bundle.putSerializable("DateTimeHigh", endCalendar.getTime());
                    bundle.putBoolean("DateIsGO", true);
                    break;
                case 2:
                    bundle.putSerializable("DateType", PersianDatePickerView.DatePickerMode.SINGLE);
                    bundle.putSerializable("DateTimeSelect", startCalendar.getTime());
                    bundle.putSerializable("DateTimeHigh", endCalendar.getTime());
                    bundle.putBoolean("DateIsGO", true);
                    break;
            }
            // Header 1001 is shown for the picker. The choice comes back through onDateSelected,
            // onMultipleDatesSelected or onRangeSelected, depending on the mode.
            datePickFragment = new FragmentDatePick();
            datePickFragment.setArguments(bundle);
            showFragment(1001, datePickFragment);
        }catch (Exception ex){
            HiHoliday.trackException(ex);
        }
    }

    @OnClick(R.id.amts_layout_plus)
    protected synchronized void onPlusClick () {
        try{
            // The count is read back from the displayed text, not from passengerCount. Values 1 to
            // 7 step up, so 7 becomes 8 and 8 stays 8.
            int number = numberHelper.toEnglishInt(mTxtPassengerCount.getText().toString());
            if(number >= 1 && number < 8){
                number++;
                passengerCount = number;
                mTxtPassengerCount.setText(numberHelper.toPersianDigits(passengerCount));
            }
        }catch (Exception ex){
            HiHoliday.trackException(ex);
        }
    }

    @OnClick(R.id.amts_layout_minus)
    protected synchronized void onMinusClick () {
        try{
            // Values 2 to 8 step down, so 2 becomes 1 and 1 stays 1. Together the two handlers
            // hold the count within 1 to 8.
            int number = numberHelper.toEnglishInt(mTxtPassengerCount.getText().toString());
            if(number > 1 && number <= 8){
                number--;
                passengerCount = number;
                mTxtPassengerCount.setText(numberHelper.toPersianDigits(passengerCount));
            }
        }catch (Exception ex){
            HiHoliday.trackException(ex);
        }
    }

    @OnClick(R.id.amts_layout_search)
    protected synchronized void onSearchClick () {
        try{
            // Copies the shared state into locals, so each bundle below is built from one
            // snapshot.
            String departureCityCode = fromCityCode;
            String arrivalCityCode = toCityCode;
            String departureDate = departDateText;
            String arrivalDate = returnDateText;
            int passengerCount = this.passengerCount;
            int state = mTabLayout.getSelectedTabPosition();

            // Matching codes, ignoring case and surrounding spaces, are rejected first. Then, on
            // every tab except one-way, the return date must not come before the depart date.
            if(departureCityCode.trim().equalsIgnoreCase(arrivalCityCode.trim())){
                messageToast = UiHelper.showToast(activity, "شهرها مشابه می باشند", Toast.LENGTH_SHORT);
            }else if (!(state == 2) && !isDateRangeValid(departureDate, arrivalDate)){
                messageToast = UiHelper.showToast(activity, "تاریخ ها را بررسی کنید", Toast.LENGTH_SHORT);
            }else{
                if(NetworkUtils.isConnected(activity)){
                    // The tab index picks the result fragment and its header code: 0 period with
                    // 2002, 1 round trip with 2001, 2 one way with 2000. DCC, ACC, DD, AD and PC
                    // carry the codes, dates and passenger count; one way omits AD.
                    switch (state){
                        case 0:
                            ticketPeriodFragment = new FragmentTicketPeriod();

                            Bundle periodBundle = new Bundle();
                            periodBundle.putString("DCC", departureCityCode);
                            periodBundle.putString("ACC", arrivalCityCode);
                            periodBundle.putString("DD", departureDate);
                            periodBundle.putString("AD", arrivalDate);
                            periodBundle.putInt("PC", passengerCount);
                            ticketPeriodFragment.setArguments(periodBundle);
                            showFragment(2002, ticketPeriodFragment);
                            break;
                        case 1:
                            ticketRoundTripFragment = new FragmentTicketRoundTrip();

                            Bundle rttBundle = new Bundle();
                            rttBundle.putString("DCC", departureCityCode);
                            rttBundle.putString("ACC", arrivalCityCode);
                            rttBundle.putString("DD", departureDate);
                            rttBundle.putString("AD", arrivalDate);
                            rttBundle.putInt("PC", passengerCount);
                            ticketRoundTripFragment.setArguments(rttBundle);
                            showFragment(2001, ticketRoundTripFragment);
                            break;
                        case 2:
                            ticketOneWayFragment = new FragmentTicketOneWay();

                            Bundle owBundle = new Bundle();
                            owBundle.putString("DCC", departureCityCode);
                            owBundle.putString("ACC", arrivalCityCode);
                            owBundle.putString("DD", departureDate);
                            owBundle.putInt("PC", passengerCount);
                            ticketOneWayFragment.setArguments(owBundle);
                            showFragment(2000, ticketOneWayFragment);
                            break;
                    }
                }else{
                    messageToast = UiHelper.showToast(activity, "عدم ارتباط اینترنتی", Toast.LENGTH_SHORT);
                }
            }
        }catch (Exception ex){
            HiHoliday.trackException(ex);
        }
    }

    @OnClick(R.id.amtf_layout_find)
    protected synchronized void onFindClick(){
        // The trimmed text must be non-empty. It is passed to FragmentTourFind under TS, with
        // header 3000. This handler has no try block of its own.
        String find = mEtTour.getText().toString().trim();
        if(org.apache.commons.lang3.StringUtils.isEmpty(find)){
            messageToast = UiHelper.showToast(activity, "فیلد جستجو نباید خالی باشد", Toast.LENGTH_SHORT);
        }else{
            if(NetworkUtils.isConnected(activity)){
                Bundle bundle = new Bundle();
                bundle.putString("TS", find);

                tourFindFragment=new FragmentTourFind();
                tourFindFragment.setArguments(bundle);
                showFragment(3000, tourFindFragment);
            }else{
                messageToast = UiHelper.showToast(activity, "عدم ارتباط اینترنتی", Toast.LENGTH_SHORT);
            }
        }
    }

    @OnClick(R.id.amtf_layout_internal)
    protected synchronized void onInternalTourSearch(){
        if(NetworkUtils.isConnected(activity)){
            Bundle bundle = new Bundle();
            // The internal and external searches share FragmentTourIntExt and header 3001. They
            // differ only in the int under TS: 3 here and 4 in onExternalTourSearch.
            bundle.putInt("TS", 3);

            tourIntExtFragment=new FragmentTourIntExt();
            tourIntExtFragment.setArguments(bundle);
            showFragment(3001, tourIntExtFragment);
        }else{
            messageToast = UiHelper.showToast(activity, "عدم ارتباط اینترنتی", Toast.LENGTH_SHORT);
        }
    }

    @OnClick(R.id.amtf_layout_external)
    protected synchronized void onExternalTourSearch(){
        if(NetworkUtils.isConnected(activity)){
            Bundle bundle = new Bundle();
            bundle.putInt("TS", 4);

            tourIntExtFragment=new FragmentTourIntExt();
            tourIntExtFragment.setArguments(bundle);
            showFragment(3001, tourIntExtFragment);
        }else{
            messageToast = UiHelper.showToast(activity, "عدم ارتباط اینترنتی", Toast.LENGTH_SHORT);
        }
    }

    @OnClick(R.id.amtf_layout_special)
    protected synchronized void onSpecialTourSearch(){
        if(NetworkUtils.isConnected(activity)){
            // Opens with no arguments under header 3002.
            tourSpecialFragment=new FragmentTourSpecial();
            showFragment(3002, tourSpecialFragment);
        }else{
            messageToast = UiHelper.showToast(activity, "عدم ارتباط اینترنتی", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Attached to the return-date row by setReturnDateEnabled(true) for tabs 0 and 1. It opens the
     * same picker as onDepartDateClick, but with DateIsGO false.
     */
    private class ReturnDateClickListener implements View.OnClickListener {
        @Override
        public synchronized void onClick(View v) {
            try{
                Bundle bundle = new Bundle();
                // Only tabs 0 and 1 fill the bundle, matching when the listener is installed. On
                // any other tab the picker would get an empty bundle.
                switch (mTabLayout.getSelectedTabPosition()) {
                    case 0:
                        bundle.putSerializable("DateType", PersianDatePickerView.DatePickerMode.RANGE);
                        bundle.putSerializable("DateTimeSelect", startCalendar.getTime());
                        bundle.putSerializable("DateTimeHigh", endCalendar.getTime());
                        bundle.putBoolean("DateIsGO", false);
                        break;
                    case 1:
                        bundle.putSerializable("DateType", PersianDatePickerView.DatePickerMode.MULTIPLE);
                        bundle.putSerializable("DateTimeSelect", startCalendar.getTime());
                        bundle.putSerializable("DateTimeHigh", endCalendar.getTime());
                        bundle.putBoolean("DateIsGO", false);
                }
                datePickFragment = new FragmentDatePick();
                datePickFragment.setArguments(bundle);
                showFragment(1001, datePickFragment);
            }catch (Exception ex){
                HiHoliday.trackException(ex);
            }
        }
    }

    private class TabSelectedListener implements TabLayout.OnTabSelectedListener {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            try{
                // Tabs 0 and 1 enable the return-date row and set their own label pair. Tab 2
                // disables the row, matching the one-way search, which sends no return date.
                switch (tab.getPosition()){
                    case 0:
                        setReturnDateEnabled(true);
                        mTxtDepartDateLabel.setText("از تاریخ");
                        mTxtReturnDateLabel.setText("تا تاریخ");
                        break;
                    case 1:
                        setReturnDateEnabled(true);
                        mTxtDepartDateLabel.setText("رفت");
                        mTxtReturnDateLabel.setText("برگشت");
                        break;
                    case 2:
                        setReturnDateEnabled(false);
                        mTxtDepartDateLabel.setText("حرکت");
                        mTxtReturnDateLabel.setText("برگشت");
                        break;
                }
            }catch (Exception ex){
                HiHoliday.trackException(ex);
            }
        }

        /**
         * Leaving a tab or selecting it again needs no action.
         */
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }

    private void refreshNavItems(){
        try{
            // Builds a new list with the same indexing as onCreate and hands it to the adapter.
            // The row order stays the same; only the icons and titles switch.
            navItems = new ArrayList<>();
            for(int i=0;i<navIcons.length;i++){
                navItems.add(new NavItem(
                        loggedIn ? navIconsLoggedIn[i] : navIcons[i],
                        loggedIn ? navTitlesLoggedIn[i] : navTitles[i]
                ));
            }

            navAdapter.setItems(navItems);
        }catch (Exception ex){
            HiHoliday.trackException(ex);
        }
    }

    @SuppressWarnings("deprecation")
    private synchronized void showSection(int position){
        try{
            // Empties the back stack in the same way as onBackPressed, then shows one main panel.
            // The other panel is made INVISIBLE and keeps its layout space.
            if(getSupportFragmentManager().getBackStackEntryCount()>0){
                for(int i=0;i<getSupportFragmentManager().getBackStackEntryCount();i++)
                    getSupportFragmentManager().popBackStack();
            }
            // Only 1 (ticket search) and 3 (tour finder) are handled. Any other position only
            // clears the stack.
            switch (position){
                case 1:
                    mLayoutTicketSearch.setVisibility(View.VISIBLE);
                    mLayoutTourFind.setVisibility(View.INVISIBLE);
                    mListView.setItemChecked(1, true);
                    mListView.setSelection(1);
                    showHeader(1);
                    break;
                case 3:
                    mLayoutTicketSearch.setVisibility(View.INVISIBLE);
                    mLayoutTourFind.setVisibility(View.VISIBLE);
                    mListView.setItemChecked(3, true);
                    mListView.setSelection(3);
                    showHeader(3);
                    break;
            }
       }catch (Exception ex){
           HiHoliday.trackException(ex);
       }
    }

    @SuppressWarnings("deprecation")
    private synchronized void setReturnDateEnabled(boolean enabled){
        try{
            // Enabling installs a new ReturnDateClickListener, the selector background and the
            // activated text state. Disabling removes the listener, clears the background with
            // resource 0 and deactivates the texts.
            if(enabled){
                mLayoutReturnDate.setOnClickListener(new ReturnDateClickListener());
                mLayoutReturnDate.setBackgroundResource(R.drawable.selector_bg_list_row_job_opportunity);
                mTxtReturnDateLabel.setActivated(true);
                mTxtReturnDayName.setActivated(true);
                mTxtReturnDate.setActivated(true);
            }else{
                mLayoutReturnDate.setOnClickListener(null);
                mLayoutReturnDate.setBackgroundResource(0);
                mTxtReturnDayName.setActivated(false);
                mTxtReturnDate.setActivated(false);
                mTxtReturnDateLabel.setActivated(false);
            }
        }catch (Exception ex){
            HiHoliday.trackException(ex);
        }
    }

    private synchronized void setFromCity(String name, String code){
        try{
            // Updates the display only; callers set fromCityCode themselves. Changing the name
            // text also triggers onFromCityAfterTextChanged.
            mTxtFromCityName.setText(name);
            mTxtFromCityCode.setText(code);
        }catch (Exception ex){
            HiHoliday.trackException(ex);
        }
    }

    private synchronized void setToCity(String name, String code){
        try{
            // Display-only counterpart of setFromCity. Changing the name text triggers
            // onToCityAfterTextChanged.
            mTxtToCityName.setText(name);
            mTxtToCityCode.setText(code);
        }catch (Exception ex){
            HiHoliday.trackException(ex);
        }
    }

    private synchronized void restoreSavedCities(){
        try{
            String pref_fromEntry_city = Preferences.getFromCityName(this);
            String pref_toEntry_city = Preferences.getToCityName(this);
            String pref_fromEntry_city_code = Preferences.getFromCityCode(this);
            String pref_toEntry_city_code = Preferences.getToCityCode(this);
            // Restores only when both saved codes are non-blank after trimming; otherwise the
            // default codes and layout texts stay. A null code throws at trim and is reported,
            // leaving the defaults in place.
            if(!org.apache.commons.lang3.StringUtils.isEmpty(pref_fromEntry_city_code.trim()) &&!org.apache.commons.lang3.StringUtils.isEmpty(pref_toEntry_city_code.trim())){
                this.fromCityCode =pref_fromEntry_city_code;
                this.toCityCode =pref_toEntry_city_code;
                setFromCity(pref_fromEntry_city, pref_fromEntry_city_code);
                setToCity(pref_toEntry_city, pref_toEntry_city_code);
            }
        }catch (Exception ex){
            HiHoliday.trackException(ex);
        }
    }

    private synchronized void initDefaultDates(){
        try{
            // The converter's starting day is read in full before nextDay moves it one day on, so
            // the first set of values becomes the depart display and the second the return
            // display.
            DateConverter ds_goDate=new DateConverter();
            int goYear=ds_goDate.getYear();
            int goMonth=ds_goDate.getMonth();
            int goDay=ds_goDate.getDay();
            String goDate=ds_goDate.getDateString().replaceAll("/","-");
            String goDayOfWeek=ds_goDate.getDayOfWeek(goYear,goMonth,goDay);
            String goDayAndMonth=new AppUtils(activity).formatDayMonth(goMonth,goDay);

            ds_goDate.nextDay();
            int comYear=ds_goDate.getYear();
            int comMonth=ds_goDate.getMonth();
            int comDay=ds_goDate.getDay();
            String comDate=ds_goDate.getDateString().replaceAll("/","-");
            String comDayOfWeek=ds_goDate.getDayOfWeek(comYear,comMonth,comDay);
            String comDayAndMonth=new AppUtils(activity).formatDayMonth(comMonth,comDay);

            setDepartDate(goDayOfWeek, goDayAndMonth);
            setReturnDate(comDayOfWeek, comDayAndMonth);
            departDateText = goDate;
            returnDateText = comDate;

            // The calendars are set separately from the strings, to now and to one day later, and
            // are what the date pickers receive.
            startCalendar=Calendar.getInstance();
            endCalendar = Calendar.getInstance();
            endCalendar.add(Calendar.DATE,1);
        }catch (Exception ex){
            HiHoliday.trackException(ex);
        }
    }

    private void setDepartDate(String dayOfWeek, String date){
        try{
            mTxtDepartDayName.setText(dayOfWeek);
            mTxtDepartDate.setText(date);
        }catch (Exception ex){
            HiHoliday.trackException(ex);
        }
    }

    private void setReturnDate(String dayOfWeek, String date){
        try{
            mTxtReturnDayName.setText(dayOfWeek);
            mTxtReturnDate.setText(date);
        }catch (Exception ex){
            HiHoliday.trackException(ex);
        }
    }

    private void showFragment(int state, android.support.v4.app.Fragment f){
        try{
            // Replaces the container's content and records the transaction on the back stack, so
            // onBackPressed can pop it. A null fragment skips the transaction, but the header
            // still changes.
            if(f!=null){
                fragmentManager=getSupportFragmentManager();
                fragmentTransaction=fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.am_layout_container, f);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
            showHeader(state);
        }catch (Exception ex){
            HiHoliday.trackException(ex);
        }
    }

    private void showHeader(int fragment){
        try{
            View header;
            // Each case inflates a header without attaching it, then removes the old header and
            // adds the new one. A code with no case leaves the current header in place.
            switch (fragment){
                // 0 is special for login
                case 0: // Login
                    // Login header: two tab texts with their own listeners, the login tab
                    // activated first.
                    header = layoutInflater.inflate(R.layout.header_fragment_login, mLayoutToolbar, false);
                    loginText = (IranSansTextView) header.findViewById(R.id.hfl_txt_login);
                    loginText.setOnClickListener(new MainLoginTabClickListener(this));
                    registerText = (IranSansTextView) header.findViewById(R.id.hfl_txt_register);
                    registerText.setOnClickListener(new MainRegisterTabClickListener(this));
                    loginText.setActivated(true);

                    mLayoutToolbar.removeAllViews();
                    mLayoutToolbar.addView(header);
                    break;
                case 1: // Ticket Search
                    header = layoutInflater.inflate(R.layout.header_activity_main, mLayoutToolbar, false);
                    headerTitleText = (IranSansTextView) header.findViewById(R.id.ham_txt_title);
                    headerTitleText.setText("جستجوی بلیط");

                    mLayoutToolbar.removeAllViews();
                    mLayoutToolbar.addView(header);
                    break;
                case 2: // Ticket Last
                    header = layoutInflater.inflate(R.layout.header_fragment_ticket_last, mLayoutToolbar, false);

                    mLayoutToolbar.removeAllViews();
                    mLayoutToolbar.addView(header);
                    break;
                case 3: // Tour Find
                    header = layoutInflater.inflate(R.layout.header_activity_main, mLayoutToolbar, false);
                    headerTitleText = (IranSansTextView) header.findViewById(R.id.ham_txt_title);
                    headerTitleText.setText("جستجوی تور");

                    mLayoutToolbar.removeAllViews();
                    mLayoutToolbar.addView(header);
                    break;
                case 4: // Tour New
                    header = layoutInflater.inflate(R.layout.header_fragment_tour_new, mLayoutToolbar, false);

                    mLayoutToolbar.removeAllViews();
                    mLayoutToolbar.addView(header);
                    break;
                case 5: // Job Opportunity
                    // The searchable headers (5, 6, 7 and 1000) replace headerEditText and
                    // headerProgressBar, which the loading callbacks then target. Each one gets a
                    // new watcher for its screen.
                    header = layoutInflater.inflate(R.layout.header_fragment_job_opportunity, mLayoutToolbar, false);
                    headerEditText = (IranSansEditText) header.findViewById(R.id.hfjo_editText);
                    headerProgressBar = (ProgressBar) header.findViewById(R.id.hfjo_progressBar);
                    headerEditText.addTextChangedListener(new JobOpportunitySearchWatcher(this));

                    mLayoutToolbar.removeAllViews();
                    mLayoutToolbar.addView(header);
                    break;
                case 6: // Job Seeker
                    header = layoutInflater.inflate(R.layout.header_fragment_job_seeker, mLayoutToolbar, false);
                    headerEditText = (IranSansEditText) header.findViewById(R.id.hfjs_editText);
                    headerProgressBar = (ProgressBar) header.findViewById(R.id.hfjs_progressBar);
                    headerEditText.addTextChangedListener(new JobSeekerSearchWatcher(this));

                    mLayoutToolbar.removeAllViews();
                    mLayoutToolbar.addView(header);
                    break;
                case 7: // Supplier
                    header = layoutInflater.inflate(R.layout.header_fragment_supplier, mLayoutToolbar, false);
                    headerEditText = (IranSansEditText) header.findViewById(R.id.hfs_editText);
                    headerProgressBar = (ProgressBar) header.findViewById(R.id.hfs_progressBar);
                    headerEditText.addTextChangedListener(new SupplierSearchWatcher(this));

                    mLayoutToolbar.removeAllViews();
                    mLayoutToolbar.addView(header);
                    break;
                case 8: // Contact Us
                    header = layoutInflater.inflate(R.layout.header_fragment_contact_us, mLayoutToolbar, false);

                    mLayoutToolbar.removeAllViews();
                    mLayoutToolbar.addView(header);
                    break;
                case 9: // About Me
                    header = layoutInflater.inflate(R.layout.header_fragment_about_me, mLayoutToolbar, false);

                    mLayoutToolbar.removeAllViews();
                    mLayoutToolbar.addView(header);
                    break;
                case 1000: // City Search
                    header = layoutInflater.inflate(R.layout.header_fragment_city_search, mLayoutToolbar, false);
                    headerEditText = (IranSansEditText) header.findViewById(R.id.hfcs_editText);
                    headerProgressBar = (ProgressBar) header.findViewById(R.id.hfcs_progressBar);
                    headerEditText.addTextChangedListener(new CitySearchWatcher(this));

                    mLayoutToolbar.removeAllViews();
                    mLayoutToolbar.addView(header);
                    break;
                case 1001: // Date Pick
                    header = layoutInflater.inflate(R.layout.header_fragment_date_pick, mLayoutToolbar, false);

                    mLayoutToolbar.removeAllViews();
                    mLayoutToolbar.addView(header);
                    break;
                case 2000: // Ticket One Way
                    header = layoutInflater.inflate(R.layout.header_fragment_ticket_one_way, mLayoutToolbar, false);
                    // The ticket result headers show the city codes as they stand when the search
                    // opens.
                    formCityCodeText = (IranSansTextView) header.findViewById(R.id.hftow_txt_form_city_code);
                    toCityCodeText = (IranSansTextView) header.findViewById(R.id.hftow_txt_to_city_code);

                    formCityCodeText.setText(fromCityCode);
                    toCityCodeText.setText(toCityCode);

                    mLayoutToolbar.removeAllViews();
                    mLayoutToolbar.addView(header);

                    break;
                case 2001: // Ticket Round Trip
                    header = layoutInflater.inflate(R.layout.header_fragment_ticket_round_trip, mLayoutToolbar, false);

                    // The round-trip header also gets a click listener on its main layout, which
                    // is given the plane icon view.
                    RelativeLayout relativeLayout = (RelativeLayout) header.findViewById(R.id.ltrth_layout_main);
                    AwesomeTextView awesomeTextView = (AwesomeTextView) header.findViewById(R.id.hftrt_txt_plane);
                    relativeLayout.setOnClickListener(new RotateImageClickListener(this, awesomeTextView));

                    formCityCodeText = (IranSansTextView) header.findViewById(R.id.hftrt_txt_form_city_code);
                    toCityCodeText = (IranSansTextView) header.findViewById(R.id.hftrt_txt_to_city_code);

                    formCityCodeText.setText(fromCityCode);
                    toCityCodeText.setText(toCityCode);

                    mLayoutToolbar.removeAllViews();
                    mLayoutToolbar.addView(header);
                    break;
                case 2002: // Ticket Period
                    header = layoutInflater.inflate(R.layout.header_fragment_ticket_period, mLayoutToolbar, false);
                    formCityCodeText = (IranSansTextView) header.findViewById(R.id.hftp_txt_form_city_code);
                    toCityCodeText = (IranSansTextView) header.findViewById(R.id.hftp_txt_to_city_code);

                    formCityCodeText.setText(fromCityCode);
                    toCityCodeText.setText(toCityCode);

                    mLayoutToolbar.removeAllViews();
                    mLayoutToolbar.addView(header);
                    break;
                case 3000: // Tour Find result
                    header = layoutInflater.inflate(R.layout.header_fragment_tour_find, mLayoutToolbar, false);

                    mLayoutToolbar.removeAllViews();
                    mLayoutToolbar.addView(header);
                    break;
                case 3001: // Internal / External Tours
                    header = layoutInflater.inflate(R.layout.header_fragment_tour_int_ext, mLayoutToolbar, false);

                    mLayoutToolbar.removeAllViews();
                    mLayoutToolbar.addView(header);
                    break;
                case 3002: // Special Tours
                    header = layoutInflater.inflate(R.layout.header_fragment_tour_special, mLayoutToolbar, false);

                    mLayoutToolbar.removeAllViews();
                    mLayoutToolbar.addView(header);
                    break;
            }
        }catch (Exception ex){
            HiHoliday.trackException(ex);
        }
    }

    private void showUserProfile(Member m){
        try{
            // Saves the login flag before updating the in-memory flag and the drawer. The name and
            // email come from the member passed in.
            Preferences.setUserLoggedIn(activity, true);
            loggedIn = true;
            refreshNavItems();
            mTxtFullName.setText(m.getFullName());
            mTxtEmail.setText(m.getEmail());
        }catch(Exception ex){
            HiHoliday.trackException(ex);
        }
    }

    private void logout(){
        try{
            // Clears the stored flag, rebuilds the drawer with the logged-out items, checks row 1
            // again and empties the profile texts.
            Preferences.setUserLoggedIn(activity, false);
            loggedIn = false;
            refreshNavItems();
            mListView.setItemChecked(1, true);
            mListView.setSelection(1);
            mTxtFullName.setText("");
            mTxtEmail.setText("");
        }catch(Exception ex){
            HiHoliday.trackException(ex);
        }
    }

    private boolean isDateRangeValid(String departDate, String arrivalDate){
        boolean valid = true;
        try{
            // Expects year, month and day separated by dashes, as stored in departDateText and
            // returnDateText.
            String[] departDateSeparated = departDate.split("-");
            int departYear = Integer.parseInt(departDateSeparated[0]);
            int departMonth = Integer.parseInt(departDateSeparated[1]);
            int departDay = Integer.parseInt(departDateSeparated[2]);

            String[] arrivalDateSeparated = arrivalDate.split("-");
            int arrivalYear = Integer.parseInt(arrivalDateSeparated[0]);
            int arrivalMonth = Integer.parseInt(arrivalDateSeparated[1]);
            int arrivalDay = Integer.parseInt(arrivalDateSeparated[2]);

            // Compares year, then month, then day, and an equal date counts as valid. For example,
            // with the same year and month, arrival day 9 against depart day 10 gives false.
            if (arrivalYear>departYear){
                valid = true;
            }else if(arrivalYear==departYear){
                if (arrivalMonth>departMonth){
                    valid = true;
                }else if(arrivalMonth==departMonth){
                    if(arrivalDay>departDay){
                        valid = true;
                    }else if(arrivalDay==departDay){
                        valid = true;
                    }else{
                        valid = false;
                    }
                }else{
                    valid = false;
                }
            }else{
                valid = false;
            }
        }catch (Exception ex){
            HiHoliday.trackException(ex);
            // A null string, a missing part or non-numeric text fails the check instead of passing
            // it.
            valid = false;
        }

        return valid;
    }

    /**
     * Supplies the three ticket tab pages. Their order fixes the tab indices used by
     * onDepartDateClick, onSearchClick and TabSelectedListener.
     */
    public class TicketPagerAdapter extends android.support.v4.view.PagerAdapter {
        private Context context;

        public TicketPagerAdapter(Context context) {
            try{
                this.context = context;
            }catch (Exception ex){
                HiHoliday.trackException(ex);
            }
        }

        @Override
        public int getCount() {
            // Fixed at three, which is what lets onCreate call getTabAt(0) through getTabAt(2).
            return 3;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflates the page for the position, with any position above 1 getting the one-way
            // layout. The page is added to the container, and the view itself is returned as the
            // page key, which isViewFromObject relies on. If inflating fails, null is returned.
            ViewGroup viewGroup = null;
            try{
                LayoutInflater inflater = LayoutInflater.from(context);
                if(position == 0)
                    viewGroup = (ViewGroup) inflater.inflate(R.layout.layout_tab_period, container, false);
                else if(position == 1)
                    viewGroup = (ViewGroup) inflater.inflate(R.layout.layout_tab_round_trip, container, false);
                else
                    viewGroup = (ViewGroup) inflater.inflate(R.layout.layout_tab_one_way, container, false);

                container.addView(viewGroup);
            }catch (Exception ex){
                HiHoliday.trackException(ex);
            }
            return viewGroup;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            try{
                // The object is the view returned by instantiateItem, so it can be removed
                // directly.
                container.removeView((View) object);
            }catch (Exception ex){
                HiHoliday.trackException(ex);
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity check, valid because instantiateItem returns the page view itself.
            return view == object;
        }
    }
}
