/*
 * Shows one flight and its supplier, both read as serializable extras from the launching Intent.
 * onCreate inflates the layout, binds the views, sizes the app bar from the screen width, fills
 * the text fields, and hides sections whose data is empty. After that the fab dials the supplier's
 * first phone and the home button opens the supplier's website through a redirect link, both
 * offered through a chooser. Exceptions are caught and passed to HiHoliday.trackException rather
 * than thrown, so a bad extra leaves the screen partly filled but open.
 */
package ir.jalnonia.hiholiday;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.apache.commons.lang3.StringUtils;

import ir.jalnonia.hiholiday.model.flight.Flight;
import ir.jalnonia.hiholiday.suppliers.SupplierInfo;
import ir.jalnonia.hiholiday.util.AppUtils;

public class ActivityFlightDetail extends AppCompatActivity
{
    /**
     * Also used as the screen name reported in onResume.
     */
    public static final String TAG = ActivityFlightDetail.class.getSimpleName();
    /**
     * Holds this activity and is used as the context for binding and for AppUtils.
     */
    private Activity activity;
    /**
     * Used for date and time text; price formatting goes through a static AppUtils method instead.
     */
    private AppUtils formatter;
    /**
     * Set from the extras in onCreate and read again later by the click handlers.
     */
    private Flight flight;
    private SupplierInfo supplier;
    private DisplayMetrics displayMetrics;
    /**
     * These fields are filled by ButterKnife.bind in onCreate and hold null until then.
     */
    @BindView(R.id.afd_txt_from_city) TextView mTxtFromCode;
    @BindView(R.id.afd_txt_to_city) TextView mTxtToCode;
    @BindView(R.id.afd_txt_price) TextView mTxtPrice;
    @BindView(R.id.afd_txt_flight_name) TextView mTxtFlightName;
    @BindView(R.id.afd_txt_agency_name) TextView mTxtAgencyName;
    @BindView(R.id.afd_txt_date) TextView mTxtDate;
    @BindView(R.id.afd_txt_city_from_to) TextView mTxtFromTo;
    @BindView(R.id.afd_txt_airplane_name) TextView mTxtAirplane;
    @BindView(R.id.afd_txt_clock) TextView mTxtClock;
    @BindView(R.id.afd_txt_capacity) TextView mTxtCapacity;
    @BindView(R.id.afd_txt_type) TextView mTxtTicketType;
    @BindView(R.id.afd_lay_ticketType) RelativeLayout mTicketTypeLay;
    @BindView(R.id.afd_txt_number) TextView mTxtFlightNumber;
    @BindView(R.id.afd_txt_city) TextView mTxtCity;
    @BindView(R.id.afd_txt_phone) TextView mTxtPhone;
    @BindView(R.id.afd_txt_fax) TextView mTxtFax;
    @BindView(R.id.afd_txt_manager_mobile) TextView mTxtManagerMobile;
    @BindView(R.id.afd_txt_agent_mobile) TextView mTxtAgentMobile;
    @BindView(R.id.afd_txt_address) TextView mTxtAddress;
    @BindView(R.id.afd_txt_desc) TextView mTxtDescription;
    @BindView(R.id.afd_btn_home) TextView mBtHome;
    @BindView(R.id.afd_card_address) CardView mCardAddress;
    @BindView(R.id.afd_card_desc) CardView mCardDesc;
    @BindView(R.id.afd_layout_appBar) AppBarLayout mAppBarLayout;
    @BindView(R.id.afd_toolbar) Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Every step below shares this handler, so any failure skips the remaining steps but
        // leaves the activity running with what was already set.
        try
        {

            setContentView(R.layout.activity_flight_detail);
            // The screen stays on as long as this window is showing.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            activity = this;
            // Has to follow setContentView, because the views are looked up in the inflated
            // layout, and has to precede every use of the m fields below.
            ButterKnife.bind(activity);
            formatter = new AppUtils(activity);
            mToolbar.setNavigationIcon(R.drawable.ic_arrow_back);
            setSupportActionBar(mToolbar);
            // Tapping the up arrow shown here arrives as android.R.id.home in
            // onOptionsItemSelected.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int screenWidth = displayMetrics.widthPixels;
            // Keeps a 3:2 width to height ratio, for example 1080 px wide gives 2160 / 3 = 720 px
            // high. Multiplying before dividing keeps precision: 1001 gives 667 here, against 666
            // if divided first.
            int appBarHeight = screenWidth * 2 / 3;
            mAppBarLayout.getLayoutParams().width = screenWidth;
            mAppBarLayout.getLayoutParams().height = appBarHeight;
            // The layout params were changed in place instead of through setLayoutParams, so a new
            // layout pass has to be asked for explicitly.
            mAppBarLayout.requestLayout();
            // Extras are read and the views filled on every creation, a recreated one included,
            // since the views keep no text of their own.
            {
                Intent intent = getIntent();
                // If either extra is missing the cast gives null, and the first getter call below
                // throws and is caught at the end of onCreate.
                flight = (Flight) intent.getSerializableExtra("FlightObject");
                supplier = (SupplierInfo) intent.getSerializableExtra("SupplierObject");

                mTxtFromCode.setText(flight.getDeparture().getCode());

                mTxtToCode.setText(flight.getArrival().getCode());

                // The long adult price is turned into a digit string, and that string is given to
                // formatWithCommas for digit grouping.
                mTxtPrice.setText(AppUtils.formatWithCommas(Long.toString(flight.getAdtPrice())));

                // Puts the parent region names of departure and arrival into a Persian from and to
                // sentence.
                mTxtFlightName.setText(String.format("از %s به %s", flight.getDeparture().getParentRegionName(), flight.getArrival().getParentRegionName()));

                mTxtAgencyName.setText(String.format("آژانس مسافرتی %s", flight.getSupplier().getName()));

                mTxtDate.setText(String.format("تاریخ حرکت %s", formatter.formatDate(flight.getPersianDepartureDate())));

                mTxtFromTo.setText(String.format("%s به %s", flight.getDeparture().getParentRegionName(), flight.getArrival().getParentRegionName()));

                mTxtAirplane.setText(String.format("%s (%s)", flight.getAirline().getName(), flight.getAircraft().getManufacturer()));

                // The date comes from the Persian departure date and the time from
                // getDepartureDate, so the two values are separate fields of the flight.
                mTxtClock.setText(String.format("%s - ساعت %s", formatter.formatDate(flight.getPersianDepartureDate()), formatter.formatTime(flight.getDepartureDate())));

                mTxtCapacity.setText(String.format("%s نفر", flight.getCapacity()));

                mTxtFlightNumber.setText(flight.getFlightNo());
                // Matching is exact and case sensitive after trimming, so " Tour " matches but
                // "tour" does not. Any unknown type hides the whole ticket type row, and a null
                // type throws, which skips every step after it.
                switch (flight.getFlightType().trim())
                {
                    case "System":
                        mTxtTicketType.setText("سیستمی");
                        break;
                    case "Tour":
                        mTxtTicketType.setText("تور");
                        break;
                    case "Phone":
                        mTxtTicketType.setText("تلفنی");
                        break;
                    case "RoundTrip":
                        mTxtTicketType.setText("دو طرفه");
                        break;
                    case "HasRule":
                        mTxtTicketType.setText("با شرایط");
                        break;
                    default:
                        mTicketTypeLay.setVisibility(View.GONE);
                        break;
                }
                // StringUtils.isEmpty counts both null and "" as empty, so either shows "---",
                // while a value of only spaces is shown as it is.
                if (StringUtils.isEmpty(supplier.getCityName()))
                    mTxtCity.setText("---");
                else
                    mTxtCity.setText(supplier.getCityName());

                if (StringUtils.isEmpty(supplier.getPhone2()))
                    mTxtPhone.setText("---");
                else
                    mTxtPhone.setText(supplier.getPhone2());

                if (StringUtils.isEmpty(supplier.getFax()))
                    mTxtFax.setText("---");
                else
                    mTxtFax.setText(supplier.getFax());

                if (StringUtils.isEmpty(supplier.getManagerMobile()))
                    mTxtManagerMobile.setText("---");
                else
                    mTxtManagerMobile.setText(supplier.getManagerMobile());
                if (StringUtils.isEmpty(supplier.getAgentMobile()))
                    mTxtAgentMobile.setText("---");
                else
                    mTxtAgentMobile.setText(supplier.getAgentMobile());

                mTxtAddress.setText(supplier.getAddress());

                // The text joins the flight description and the supplier's getLatLang value with
                // HTML removed, separated by "\n\r". A null flight description is printed as the
                // word null.
                mTxtDescription.setText(String.format("%s\n\r%s", flight.getDescription(), stripHtml(supplier.getLatLang())));
                // Calling trim first means an address of only spaces also hides the card, even
                // though it was set above. A null address throws here and skips the checks after
                // it.
                if (StringUtils.isEmpty(supplier.getAddress().trim()))
                    mCardAddress.setVisibility(View.GONE);
                // Whether the description card shows depends only on the flight description, even
                // though the card also holds the supplier text.
                if (StringUtils.isEmpty(flight.getDescription().trim()))
                    mCardDesc.setVisibility(View.GONE);
                if (StringUtils.isEmpty(flight.getSupplier().getWebsite()) || !flight.getSupplier().getWebsite().contains("http"))
                    mBtHome.setVisibility(View.GONE);
            }
        }
        catch (Exception e)
        {
            HiHoliday.trackException(e);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Reported on every resume, not only on first creation.
        HiHoliday.trackScreen(TAG);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        try
        {
            // Only the up arrow is handled here, and super is still called for every item,
            // including after finish.
            switch (item.getItemId())
            {
                case android.R.id.home:
                    finish();
                    break;
            }
        }
        catch (Exception e)
        {
            HiHoliday.trackException(e);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish()
    {
        // overridePendingTransition is called right after super.finish so that it applies to this
        // close. The 0 gives no animation to the screen underneath, while this one slides out
        // downward.
        super.finish();
        try
        {
            overridePendingTransition(0, R.anim.slide_out_bottom);
        }
        catch (Exception e)
        {
            HiHoliday.trackException(e);
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the supplier's first phone number filled in but does not
     * place the call, and the chooser lets the user pick a dialer app.
     */
    @OnClick(R.id.afd_btn_fab)
    protected synchronized void onFabClick()
    {
        try
        {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + supplier.getPhone1()));
            startActivity(Intent.createChooser(intent, "زنگ زدن به..."));
        }
        catch (Exception e)
        {
            HiHoliday.trackException(e);
        }
    }

    /**
     * The website is only used after it passed the visibility check at the end of onCreate.
     */
    @OnClick(R.id.afd_btn_home)
    protected synchronized void onHomeClick()
    {
        try
        {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The supplier website is passed, encoded, as the link parameter of a redirect URL.
            intent.setData(Uri.parse("http://tripdesk.example/general/redirectlink?link=" + Uri.encode(flight.getSupplier().getWebsite())));
            startActivity(Intent.createChooser(intent, "ورود به سایت ..."));
        }
        catch (Exception e)
        {
            HiHoliday.trackException(e);
        }
    }

    /**
     * Html.fromHtml turns the markup into styled text and toString keeps only its characters,
     * which are then trimmed. On any exception the error is tracked and "" is returned, so this
     * method never returns null.
     */
    private String stripHtml(String html)
    {
        String result = "";
        try
        {
            result = Html.fromHtml(html).toString().trim();
        }
        catch (Exception e)
        {
            HiHoliday.trackException(e);
        }
        return result;
    }
}
