package ir.jalnonia.hiholiday;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.c_2;
import butterknife.a.h;

public class ActivityFlightDetail$$ViewBinder<T extends ActivityFlightDetail> implements h<T> {
    @Override
    public Unbinder a(final c_2 finder, final T target, Object source) {
        FlightDetailUnbinder<T> unbinder = createUnbinder(target);
        // The quoted text names the field being bound. It is passed at both steps of each lookup.
        target.mAppBarLayout = (AppBarLayout) finder.a((View) finder.a(source, R.id.afd_layout_appBar, "field 'mAppBarLayout'"), R.id.afd_layout_appBar, "field 'mAppBarLayout'");
        target.mToolbar = (Toolbar) finder.a((View) finder.a(source, R.id.afd_toolbar, "field 'mToolbar'"), R.id.afd_toolbar, "field 'mToolbar'");
        target.mTxtFromCode = (TextView) finder.a((View) finder.a(source, R.id.afd_txt_from_city, "field 'mTxtFromCode'"), R.id.afd_txt_from_city, "field 'mTxtFromCode'");
        target.mTxtToCode = (TextView) finder.a((View) finder.a(source, R.id.afd_txt_to_city, "field 'mTxtToCode'"), R.id.afd_txt_to_city, "field 'mTxtToCode'");
        target.mTxtPrice = (TextView) finder.a((View) finder.a(source, R.id.afd_txt_price, "field 'mTxtPrice'"), R.id.afd_txt_price, "field 'mTxtPrice'");
        target.mTxtFlightName = (TextView) finder.a((View) finder.a(source, R.id.afd_txt_flight_name, "field 'mTxtFlightName'"), R.id.afd_txt_flight_name, "field 'mTxtFlightName'");
        target.mTxtAgencyName = (TextView) finder.a((View) finder.a(source, R.id.afd_txt_agency_name, "field 'mTxtAgencyName'"), R.id.afd_txt_agency_name, "field 'mTxtAgencyName'");
        target.mTxtDate = (TextView) finder.a((View) finder.a(source, R.id.afd_txt_date, "field 'mTxtDate'"), R.id.afd_txt_date, "field 'mTxtDate'");
        target.mTxtFromTo = (TextView) finder.a((View) finder.a(source, R.id.afd_txt_city_from_to, "field 'mTxtFromTo'"), R.id.afd_txt_city_from_to, "field 'mTxtFromTo'");
        target.mTxtAirplane = (TextView) finder.a((View) finder.a(source, R.id.afd_txt_airplane_name, "field 'mTxtAirplane'"), R.id.afd_txt_airplane_name, "field 'mTxtAirplane'");
        target.mTxtClock = (TextView) finder.a((View) finder.a(source, R.id.afd_txt_clock, "field 'mTxtClock'"), R.id.afd_txt_clock, "field 'mTxtClock'");
        target.mTxtCapacity = (TextView) finder.a((View) finder.a(source, R.id.afd_txt_capacity, "field 'mTxtCapacity'"), R.id.afd_txt_capacity, "field 'mTxtCapacity'");
        target.mTxtTicketType = (TextView) finder.a((View) finder.a(source, R.id.afd_txt_type, "field 'mTxtTicketType'"), R.id.afd_txt_type, "field 'mTxtTicketType'");
        target.mTxtFlightNumber = (TextView) finder.a((View) finder.a(source, R.id.afd_txt_number, "field 'mTxtFlightNumber'"), R.id.afd_txt_number, "field 'mTxtFlightNumber'");
        target.mTxtCity = (TextView) finder.a((View) finder.a(source, R.id.afd_txt_city, "field 'mTxtCity'"), R.id.afd_txt_city, "field 'mTxtCity'");
        target.mTxtPhone = (TextView) finder.a((View) finder.a(source, R.id.afd_txt_phone, "field 'mTxtPhone'"), R.id.afd_txt_phone, "field 'mTxtPhone'");
        target.mTxtFax = (TextView) finder.a((View) finder.a(source, R.id.afd_txt_fax, "field 'mTxtFax'"), R.id.afd_txt_fax, "field 'mTxtFax'");
        target.mTxtManagerMobile = (TextView) finder.a((View) finder.a(source, R.id.afd_txt_manager_mobile, "field 'mTxtManagerMobile'"), R.id.afd_txt_manager_mobile, "field 'mTxtManagerMobile'");
        target.mTxtAgentMobile = (TextView) finder.a((View) finder.a(source, R.id.afd_txt_agent_mobile, "field 'mTxtAgentMobile'"), R.id.afd_txt_agent_mobile, "field 'mTxtAgentMobile'");
        target.mTxtAddress = (TextView) finder.a((View) finder.a(source, R.id.afd_txt_address, "field 'mTxtAddress'"), R.id.afd_txt_address, "field 'mTxtAddress'");
        target.mTxtDescription = (TextView) finder.a((View) finder.a(source, R.id.afd_txt_desc, "field 'mTxtDescription'"), R.id.afd_txt_desc, "field 'mTxtDescription'");
        // One view serves both the mBtHome field and the onHomeClick listener. It is looked up
        // once and also kept in the unbinder.
        View view = (View) finder.a(source, R.id.afd_btn_home, "field 'mBtHome' and method 'onHomeClick'");
        target.mBtHome = (TextView) finder.a(view, R.id.afd_btn_home, "field 'mBtHome'");
        unbinder.homeButton = view;
        view.setOnClickListener(new FlightHomeClickListener(this, target));
        target.mCardAddress = (CardView) finder.a((View) finder.a(source, R.id.afd_card_address, "field 'mCardAddress'"), R.id.afd_card_address, "field 'mCardAddress'");
        target.mCardDesc = (CardView) finder.a((View) finder.a(source, R.id.afd_card_desc, "field 'mCardDesc'"), R.id.afd_card_desc, "field 'mCardDesc'");
        target.mTicketTypeLay = (RelativeLayout) finder.a((View) finder.a(source, R.id.afd_lay_ticketType, "field 'mTicketTypeLay'"), R.id.afd_lay_ticketType, "field 'mTicketTypeLay'");
        // The fab has no field in the activity. The unbinder keeps the only reference to it.
        unbinder.fabButton = (View) finder.a(source, R.id.afd_btn_fab, "method 'onFabClick'");
        unbinder.fabButton.setOnClickListener(new FlightDetailFabClickListener(this, target));
        return unbinder;
    }

    /**
     * Protected so a subclass binder can supply its own unbinder type.
     */
    protected FlightDetailUnbinder<T> createUnbinder(T target) {
        return new FlightDetailUnbinder(target);
    }

    /**
     * Keeps the target and the two views that received click listeners.
     */
    protected static class FlightDetailUnbinder<T extends ActivityFlightDetail> implements Unbinder {
        View homeButton;
        View fabButton;
        private T target;

        protected FlightDetailUnbinder(T target) {
            this.target = target;
        }
    }
}
