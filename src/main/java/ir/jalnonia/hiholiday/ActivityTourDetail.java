/*
 * Displays one tour's details. onCreate inflates the layout, has Butter Knife assign the annotated
 * view fields and click handlers, sizes the header to the screen, then fills every view from the
 * Tour carried in the Intent. formatDate, formatDays and stripHtml turn raw tour fields into
 * display text, and each returns a fallback instead of throwing. The two click handlers read
 * mTour, set during onCreate, to dial the supplier or open the package link through a chooser.
 * Most methods catch Exception and report it through HiHoliday.trackException instead of letting
 * it reach the framework.
 */
package ir.jalnonia.hiholiday;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import org.apache.commons.lang3.StringUtils;
import ir.jalnonia.datepicker.util.DateConverter;
import ir.jalnonia.hiholiday.tours.Tour;
import ir.jalnonia.hiholiday.util.AppUtils;

/**
 * Shows one Tour read from the Intent extra "TourObject". The views are filled on every creation,
 * a recreated one included, since they keep no text of their own.
 */
public class ActivityTourDetail extends android.support.v7.app.AppCompatActivity {


    private Activity            mActivity;
    private Context             mContext;
    /**
     * Set in onCreate from the Intent; the checks in onCreate and both click handlers read it.
     */
    private Tour                mTour;
    private DisplayMetrics      mMetrics;
    /**
     * Screen name sent to analytics on each resume.
     */
    public final static String  TAG = ActivityTourDetail.class.getSimpleName();

    // Views
    @BindView(R.id.atd_layout_appBar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.atd_toolbar)
    Toolbar      mToolbar;
    @BindView(R.id.atd_img)
    ImageView    mImgTourSrc;
    @BindView(R.id.atd_txt_tour_name)
    TextView     mTxtTourName;
    @BindView(R.id.atd_txt_agency_name)
    TextView     mTxtAgencyName;
    @BindView(R.id.atd_txt_date)
    TextView     mTxtDate;
    @BindView(R.id.atd_txt_city_from_to)
    TextView     mTxtFromTo;
    @BindView(R.id.atd_txt_airplane_name)
    TextView     mTxtAirplane;
    @BindView(R.id.atd_txt_minPrice)
    TextView     mTxtMinPrice;
    @BindView(R.id.atd_txt_residency)
    TextView     mTxtResidency;
    @BindView(R.id.atd_txt_meal)
    TextView     mTxtMeal;
    @BindView(R.id.atd_txt_days)
    TextView     mTxtDays;
    @BindView(R.id.atd_txt_email)
    TextView     mTxtEmail;
    @BindView(R.id.atd_txt_phone)
    TextView     mTxtPhone;
    @BindView(R.id.atd_txt_manager_mobile)
    TextView     mTxtManagerMobile;
    @BindView(R.id.atd_txt_agent_mobile)
    TextView     mTxtAgentMobile;

    @BindView(R.id.atd_txt_service)
    TextView mTxtService;
    @BindView(R.id.atd_txt_desc)
    TextView mTxtDescription;
    @BindView(R.id.atd_txt_doc)
    TextView mTxtDocument;

    /**
     * Hidden in onCreate when the matching service, description or document text is empty.
     */
    @BindView(R.id.atd_card_service)
    CardView mCardService;
    @BindView(R.id.atd_card_desc)
    CardView mCardDesc;
    @BindView(R.id.atd_card_doc)
    CardView mCardDoc;

    /**
     * Made visible in onCreate only when the tour has a usable package link; nothing here hides it
     * again.
     */
    @BindView(R.id.atd_btn_watch)
    Button mBtnWatch;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {

            // setContentView must come before ButterKnife.bind, which looks the annotated views up
            // in the inflated content.
            setContentView(R.layout.activity_tour_detail);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            mActivity = this;
            mContext  = getBaseContext();
            ButterKnife.bind(this);

            mToolbar.setNavigationIcon(R.drawable.ic_arrow_back);
            this.setSupportActionBar(mToolbar);
            // getSupportActionBar is non-null only because the toolbar was installed on the line
            // before; clicks on the Up arrow arrive in onOptionsItemSelected as android.R.id.home.
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            // set size of views
            mMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(mMetrics);
            int Width  = mMetrics.widthPixels;
            // The header keeps a 3:2 shape taken from the screen width, with integer division
            // truncating: a 1080 px wide screen gives 720, and a 1081 px one gives 2162 / 3 = 720.
            int Height = (mMetrics.widthPixels * 2)/3;

            mAppBarLayout.getLayoutParams().width  = Width;
            mAppBarLayout.getLayoutParams().height = Height;
            // Changing the existing layout params in place does not trigger a new layout pass, so
            // one is requested explicitly.
            mAppBarLayout.requestLayout();

            mImgTourSrc.getLayoutParams().width  = Width;
            mImgTourSrc.getLayoutParams().height = Height;
            mImgTourSrc.requestLayout();

            // Filled on every creation, after a rotation too.
            {
                // If the extra is absent the cast yields null, the first getter throws, and the
                // catch at the end leaves every remaining view unfilled.
                mTour = (Tour) getIntent().getSerializableExtra("TourObject");

                // Apply Img
                String ThumbUrl = mTour.getThumbNailSrc()+"?format=jpg&w="+Integer.toString(Width)+"&h="+Integer.toString(Height)+"&mode=crop";
                // The URL carries the header size as query parameters, for example w=1080&h=720 on
                // a 1080 px screen, and Glide's override and centerCrop decode and fill at that
                // same size.
                Glide.with(mActivity).load(ThumbUrl).centerCrop().override(Width, Height).into(mImgTourSrc);

                // Fill details
                mTxtTourName.setText(mTour.getTourTitle());
                mTxtAgencyName.setText(String.format("%s %s", "آژانس مسافرتی", mTour.getSupplier().getSupplierName()));
                mTxtDate.setText(String.format("%s %s", "اعتبار تا", formatDate(mTour.getEndDate())));
                mTxtFromTo.setText(String.format("%s %s %s", mTour.getDepartCityName(), "به", mTour.getArrivalCityName()));
                mTxtAirplane.setText(mTour.getTransport());
                // The minimum price goes through Long.toString and then AppUtils.formatWithCommas
                // before being placed between two fixed words.
                mTxtMinPrice.setText(String.format("%s %s %s", "شروع قیمت از", AppUtils.formatWithCommas(Long.toString(mTour.getMinPrice())),"تومان"));
                mTxtResidency.setText(mTour.getResidency());
                mTxtMeal.setText(mTour.getMeal());
                // The schedule is trimmed so stray whitespace does not reach formatDays, where
                // each character adds at least a separator.
                mTxtDays.setText(formatDays(mTour.getSchedule().trim()));

                // Show "---" for missing contact details
                if(StringUtils.isEmpty(mTour.getSupplier().getEmail())) {
                    mTxtEmail.setText("---");
                }else {
                    mTxtEmail.setText(mTour.getSupplier().getEmail());
                }

                if(StringUtils.isEmpty(mTour.getSupplier().getPhone1())) {
                    mTxtPhone.setText("---");
                }else {
                    mTxtPhone.setText(mTour.getSupplier().getPhone1());
                }

                if(StringUtils.isEmpty(mTour.getSupplier().getManagerMobile())) {
                    mTxtManagerMobile.setText("---");
                }else {
                    mTxtManagerMobile.setText(mTour.getSupplier().getManagerMobile());
                }

                if(StringUtils.isEmpty(mTour.getSupplier().getAgentMobile())) {
                    mTxtAgentMobile.setText("---");
                }else {
                    mTxtAgentMobile.setText(mTour.getSupplier().getAgentMobile());
                }

                // Strip HTML before setting the text
                mTxtService.setText(stripHtml(mTour.getTourService()));
                mTxtDescription.setText(stripHtml(mTour.getTourDescription()));
                mTxtDocument.setText(stripHtml(mTour.getTourDocument()));

                // if empty hide the CARD !
                if(StringUtils.isEmpty(mTour.getTourService().trim())) {
                    mCardService.setVisibility(View.GONE);
                }

                if(StringUtils.isEmpty(mTour.getTourDescription().trim())) {
                    mCardDesc.setVisibility(View.GONE);
                }

                if(StringUtils.isEmpty(mTour.getTourDocument().trim())) {
                    mCardDoc.setVisibility(View.GONE);
                }

                // show Watch button if package exists
                if(mTour.getPackageVisible() && (!TextUtils.isEmpty(mTour.getPackageSrc())) && mTour.getPackageSrc().contains("http")) {
                    mBtnWatch.setVisibility(View.VISIBLE);
                }
            }

        }catch (Exception e){ HiHoliday.trackException(e); }
    }

    @Override
    protected void onResume() {
        super.onResume();
        HiHoliday.trackScreen(TAG);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
        // Only the toolbar's Up arrow finishes the screen; every item, this one included, still
        // goes on to the superclass.
        if(item.getItemId() == android.R.id.home) {
            finish();
        }}
        catch (Exception e){ HiHoliday.trackException(e); } return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        super.finish();
        try {
            // Called right after super.finish so the transition applies to this exit: no animation
            // for the screen revealed and R.anim.slide_out_bottom for this one.
            overridePendingTransition(0, R.anim.slide_out_bottom);
        }catch (Exception e){ HiHoliday.trackException(e); }
    }

    @OnClick(R.id.atd_btn_fab)
    protected synchronized void onFabClick(){
        try {
            // ACTION_DIAL opens a dialer with the number filled in and does not place the call
            // itself.
            Intent i = new Intent(Intent.ACTION_DIAL);
            // Uses the raw phone1 value, so a missing number gives a bare tel: URI rather than the
            // dashes shown on screen.
            i.setData(Uri.parse("tel:"+mTour.getSupplier().getPhone1()));
            startActivity(Intent.createChooser(i, "زنگ زدن به..."));
        }catch (Exception e){ HiHoliday.trackException(e); }
    }

    @OnClick(R.id.atd_btn_watch)
    protected synchronized void onWatchClick(){
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            // The button that triggers this is shown only after onCreate found http in this value.
            i.setData(Uri.parse(mTour.getPackageSrc()));
            startActivity(Intent.createChooser(i, "ورود به سایت ..."));
        }catch (Exception e){ HiHoliday.trackException(e); }
    }

    /**
     * Expects a timestamp whose part before T is year, month and day separated by hyphens, and a
     * string without a T is taken whole. The three numbers go into DateConverter, and the result
     * reads day, then the month name from AppUtils, then year. Any parse failure returns an empty
     * string.
     */
    private String formatDate(String sDate) {
        String sPersian = "";

        try {
            String[] get    = sDate.split("T");
            String[] sGDate = get[0].split("-");
            int Year  = Integer.valueOf(sGDate[0]);
            int Month = Integer.valueOf(sGDate[1]);
            int Day   = Integer.valueOf(sGDate[2]);

            DateConverter sDate_obj = new DateConverter(Year, Month, Day);

            // Persian months
            AppUtils   obj = new AppUtils(mActivity);
            sPersian = sDate_obj.getDay() + " " + obj.getPersianMonthName(sDate_obj.getMonth()) + " " + sDate_obj.getYear();

        }catch (Exception e){ HiHoliday.trackException(e); }
        return sPersian;
    }

    /**
     * Maps each character 0 to 6 of the schedule to a fixed weekday name and joins them with
     * spaced hyphens; an empty or null schedule gives a fixed placeholder. For 016 the result is
     * three names with a separator between each pair.
     */
    private String formatDays(String days) {
        StringBuilder str = new StringBuilder();

        try {
            if(StringUtils.isEmpty(days)) {
                str.append("هماهنگی با آژانس");
            }else {
                for (int i = 0; i < days.length(); i++) {
                    // A character outside 0 to 6 adds no name but still gets a separator, so 0x1
                    // yields a name, two separators, then a name.
                    switch (days.charAt(i)) {
                        case '0':
                            str.append("شنبه");
                            break;
                        case '1':
                            str.append("یک شنبه");
                            break;
                        case '2':
                            str.append("دو شنبه");
                            break;
                        case '3':
                            str.append("سه شنبه");
                            break;
                        case '4':
                            str.append("چهار شنبه");
                            break;
                        case '5':
                            str.append("پنج شنبه");
                            break;
                        case '6':
                            str.append("جمعه");
                            break;
                    }

                    // separate days
                    if (i < days.length() - 1) {
                        str.append(" - ");
                    }
                }
            }
        }catch (Exception e){ HiHoliday.trackException(e); }
        return str.toString();
    }

    private String stripHtml(final String html) {
        String stripedHtml = "";

        try {
            // fromHtml turns markup and entities into text, toString drops the styling, and trim
            // removes surrounding whitespace such as the line breaks left by block tags.
            stripedHtml = Html.fromHtml(html).toString().trim();
        }catch (Exception e){ HiHoliday.trackException(e); }
        return stripedHtml;
    }
}
