/*
 * Looks up each required view of an ActivityFlightDetail by its resource id, casts it to the type
 * of the matching field and stores it there. It also attaches click listeners to the home and fab
 * views. bind returns a FlightDetailUnbinder made through createUnbinder, which keeps both
 * clickable views so that unbind can detach their listeners and then null every field that bind
 * set. bind needs the target's layout to already hold all these ids, and unbind can succeed only
 * once.
 */
package ir.jalnonia.hiholiday;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ActivityFlightDetail$$ViewBinder<T extends ActivityFlightDetail> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is made first so the clickable views can be stored on it while binding goes
        // on, and going through the protected createUnbinder lets a subclass return its own
        // unbinder type.
        FlightDetailUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws if the id is not in the layout, and castView throws if the view
        // is not of the field's type; the quoted text names the field in either error.
        target.mAppBarLayout = finder.castView(finder.findRequiredView(source, R.id.afd_layout_appBar, "field 'mAppBarLayout'"), R.id.afd_layout_appBar, "field 'mAppBarLayout'");
        target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.afd_toolbar, "field 'mToolbar'"), R.id.afd_toolbar, "field 'mToolbar'");
        target.mTxtFromCode = finder.castView(finder.findRequiredView(source, R.id.afd_txt_from_city, "field 'mTxtFromCode'"), R.id.afd_txt_from_city, "field 'mTxtFromCode'");
        target.mTxtToCode = finder.castView(finder.findRequiredView(source, R.id.afd_txt_to_city, "field 'mTxtToCode'"), R.id.afd_txt_to_city, "field 'mTxtToCode'");
        target.mTxtPrice = finder.castView(finder.findRequiredView(source, R.id.afd_txt_price, "field 'mTxtPrice'"), R.id.afd_txt_price, "field 'mTxtPrice'");
        target.mTxtFlightName = finder.castView(finder.findRequiredView(source, R.id.afd_txt_flight_name, "field 'mTxtFlightName'"), R.id.afd_txt_flight_name, "field 'mTxtFlightName'");
        target.mTxtAgencyName = finder.castView(finder.findRequiredView(source, R.id.afd_txt_agency_name, "field 'mTxtAgencyName'"), R.id.afd_txt_agency_name, "field 'mTxtAgencyName'");
        target.mTxtDate = finder.castView(finder.findRequiredView(source, R.id.afd_txt_date, "field 'mTxtDate'"), R.id.afd_txt_date, "field 'mTxtDate'");
        target.mTxtFromTo = finder.castView(finder.findRequiredView(source, R.id.afd_txt_city_from_to, "field 'mTxtFromTo'"), R.id.afd_txt_city_from_to, "field 'mTxtFromTo'");
        target.mTxtAirplane = finder.castView(finder.findRequiredView(source, R.id.afd_txt_airplane_name, "field 'mTxtAirplane'"), R.id.afd_txt_airplane_name, "field 'mTxtAirplane'");
        target.mTxtClock = finder.castView(finder.findRequiredView(source, R.id.afd_txt_clock, "field 'mTxtClock'"), R.id.afd_txt_clock, "field 'mTxtClock'");
        target.mTxtCapacity = finder.castView(finder.findRequiredView(source, R.id.afd_txt_capacity, "field 'mTxtCapacity'"), R.id.afd_txt_capacity, "field 'mTxtCapacity'");
        target.mTxtTicketType = finder.castView(finder.findRequiredView(source, R.id.afd_txt_type, "field 'mTxtTicketType'"), R.id.afd_txt_type, "field 'mTxtTicketType'");
        target.mTxtFlightNumber = finder.castView(finder.findRequiredView(source, R.id.afd_txt_number, "field 'mTxtFlightNumber'"), R.id.afd_txt_number, "field 'mTxtFlightNumber'");
        target.mTxtCity = finder.castView(finder.findRequiredView(source, R.id.afd_txt_city, "field 'mTxtCity'"), R.id.afd_txt_city, "field 'mTxtCity'");
        target.mTxtPhone = finder.castView(finder.findRequiredView(source, R.id.afd_txt_phone, "field 'mTxtPhone'"), R.id.afd_txt_phone, "field 'mTxtPhone'");
        target.mTxtFax = finder.castView(finder.findRequiredView(source, R.id.afd_txt_fax, "field 'mTxtFax'"), R.id.afd_txt_fax, "field 'mTxtFax'");
        target.mTxtManagerMobile = finder.castView(finder.findRequiredView(source, R.id.afd_txt_manager_mobile, "field 'mTxtManagerMobile'"), R.id.afd_txt_manager_mobile, "field 'mTxtManagerMobile'");
        target.mTxtAgentMobile = finder.castView(finder.findRequiredView(source, R.id.afd_txt_agent_mobile, "field 'mTxtAgentMobile'"), R.id.afd_txt_agent_mobile, "field 'mTxtAgentMobile'");
        target.mTxtAddress = finder.castView(finder.findRequiredView(source, R.id.afd_txt_address, "field 'mTxtAddress'"), R.id.afd_txt_address, "field 'mTxtAddress'");
        target.mTxtDescription = finder.castView(finder.findRequiredView(source, R.id.afd_txt_desc, "field 'mTxtDescription'"), R.id.afd_txt_desc, "field 'mTxtDescription'");
        // The home view is fetched once into a local because it serves three uses: the activity
        // field, the unbinder's reference and the listener.
        View view = finder.findRequiredView(source, R.id.afd_btn_home, "field 'mBtHome' and method 'onHomeClick'");
        target.mBtHome = finder.castView(view, R.id.afd_btn_home, "field 'mBtHome'");
        // The unbinder keeps the raw view so unbind can clear its listener even after the activity
        // field is nulled.
        unbinder.homeButton = view;
        view.setOnClickListener(new FlightHomeClickListener(this, target));
        target.mCardAddress = finder.castView(finder.findRequiredView(source, R.id.afd_card_address, "field 'mCardAddress'"), R.id.afd_card_address, "field 'mCardAddress'");
        target.mCardDesc = finder.castView(finder.findRequiredView(source, R.id.afd_card_desc, "field 'mCardDesc'"), R.id.afd_card_desc, "field 'mCardDesc'");
        target.mTicketTypeLay = finder.castView(finder.findRequiredView(source, R.id.afd_lay_ticketType, "field 'mTicketTypeLay'"), R.id.afd_lay_ticketType, "field 'mTicketTypeLay'");
        // The fab view gets no field on the activity, so the unbinder's reference is the only one
        // kept for clearing its listener later.
        unbinder.fabButton = finder.findRequiredView(source, R.id.afd_btn_fab, "method 'onFabClick'");
        unbinder.fabButton.setOnClickListener(new FlightDetailFabClickListener(this, target));
        return unbinder;
    }

    /**
     * Overridable hook that decides the unbinder type returned by bind.
     */
    protected FlightDetailUnbinder<T> createUnbinder(T target) {
        return new FlightDetailUnbinder(target);
    }

    /**
     * Holds what bind created so that unbind can undo it in one call.
     */
    protected static class FlightDetailUnbinder<T extends ActivityFlightDetail> implements Unbinder {
        View homeButton;
        View fabButton;
        /**
         * Becomes null once unbind finishes, and that null is how a repeated unbind is detected.
         */
        private T target;

        protected FlightDetailUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // A second unbind fails here instead of calling methods on the views already set to
            // null.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            // Listeners are cleared first so the views stop pointing at listener objects built
            // around the target.
            homeButton.setOnClickListener(null);
            homeButton = null;
            fabButton.setOnClickListener(null);
            fabButton = null;
            target.mAppBarLayout = null;
            target.mToolbar = null;
            target.mTxtFromCode = null;
            target.mTxtToCode = null;
            target.mTxtPrice = null;
            target.mTxtFlightName = null;
            target.mTxtAgencyName = null;
            target.mTxtDate = null;
            target.mTxtFromTo = null;
            target.mTxtAirplane = null;
            target.mTxtClock = null;
            target.mTxtCapacity = null;
            target.mTxtTicketType = null;
            target.mTxtFlightNumber = null;
            target.mTxtCity = null;
            target.mTxtPhone = null;
            target.mTxtFax = null;
            target.mTxtManagerMobile = null;
            target.mTxtAgentMobile = null;
            target.mTxtAddress = null;
            target.mTxtDescription = null;
            target.mBtHome = null;
            target.mCardAddress = null;
            target.mCardDesc = null;
            target.mTicketTypeLay = null;
            // Dropping the target marks these bindings as cleared for the check above.
            this.target = null;
        }
    }
}
