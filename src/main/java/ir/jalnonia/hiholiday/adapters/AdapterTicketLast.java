/*
 * Shows a list of flights in a RecyclerView, one swipe row per flight, and reports the flight of a
 * tapped row to a listener. The adapter inflates each row, and the inner holder binds its views
 * through ButterKnife and then fills them from a Flight: a logo loaded by Glide at a set size, the
 * route name with a coloured HTML label for the flight type, Persian date and time text, the
 * capacity and a comma-grouped price. A tap on the row's main layout goes to a
 * TicketLastClickListener, which reaches the listener through the holder's adapter field. Every
 * method catches its exceptions and passes them to HiHoliday.trackException instead of throwing.
 */
package ir.jalnonia.hiholiday.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.daimajia.swipe.SwipeLayout;

import ir.jalnonia.datepicker.util.DateConverter;
import ir.jalnonia.hiholiday.HiHoliday;
import ir.jalnonia.hiholiday.R;
import ir.jalnonia.hiholiday.model.flight.Flight;
import ir.jalnonia.hiholiday.util.AppUtils;
import ir.jalnonia.hiholiday.views.IranSansTextView;

import java.text.ParseException;
import java.util.List;

public class AdapterTicketLast extends RecyclerView.Adapter<AdapterTicketLast.TicketLastViewHolder> {

    private Activity activity;
    private LayoutInflater inflater;
    /**
     * The list passed in is held by reference, and addTickets appends to it, so it must be a list
     * that accepts additions.
     */
    private List<Flight> tickets;

    /**
     * Callback for a tapped row; it receives the Flight bound to that row.
     */
    public interface TicketSelectListener {
        void onTicketSelected(Flight ticket);
    }

    /**
     * Package-private so that TicketLastClickListener can reach it through the holder's adapter
     * field.
     */
    TicketSelectListener listener;


    /**
     * The three fields are assigned before the inflater is fetched, so they stay set even if that
     * last step throws; the failure is only tracked.
     */
    public AdapterTicketLast(Activity activity, List<Flight> tickets, TicketSelectListener listener) {
        try {
            this.activity = activity;
            this.tickets = tickets;
            this.listener = listener;
            inflater = LayoutInflater.from(this.activity);
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }


    /**
     * attachToRoot is false because RecyclerView attaches the row itself; if inflating or binding
     * fails, null is returned after the failure is tracked.
     */
    @Override
    public TicketLastViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TicketLastViewHolder holder = null;
        try {
            View view = inflater.inflate(R.layout.list_row_ticket_last, parent, false);
            holder = new TicketLastViewHolder(view);
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
        return holder;
    }


    /**
     * An inner, non-static class, so it can read the adapter's activity and listener.
     */
    public class TicketLastViewHolder extends RecyclerView.ViewHolder {

        // Outer adapter, reached by the row's click listener
        final AdapterTicketLast adapter = AdapterTicketLast.this;

        @BindView(R.id.lrtl_layout_swipe)
        SwipeLayout layoutSwipe;

        @BindView(R.id.lrtl_surface_view)
        RelativeLayout layoutMain;

        @BindView(R.id.lrtl_img_logo)
        AppCompatImageView imgLogo;

        @BindView(R.id.lrtl_txt_name)
        IranSansTextView txtName;

        @BindView(R.id.lrtl_txt_date)
        IranSansTextView txtDate;

        @BindView(R.id.lrtl_txt_capacity)
        IranSansTextView txtCapacity;

        @BindView(R.id.lrtl_txt_price)
        IranSansTextView txtPrice;



        /**
         * Filled by the generated binder with the pixel size of the logo dimension; it sets both
         * the width and the height asked of the image server.
         */
        @BindDimen(R.dimen.lrt_img_logo_width_height)
        int logoWidth;


        /**
         * One AppUtils per holder, created with the activity and used to turn the price into
         * Persian digits.
         */
        private AppUtils formatter;

        public TicketLastViewHolder(View itemView) {
            super(itemView);
            try {
                // Must run before bindTicket touches any view field; a failure is tracked and
                // leaves those fields null.
                ButterKnife.bind(this, itemView);
                formatter = new AppUtils(activity);

            } catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }


        /**
         * Called from onBindViewHolder each time the holder shows a position, including after it
         * is recycled, so it sets every view again on each call.
         */
        private void bindTicket(final Flight ticket) {
            try {

                // Swiping is turned off, so the row responds only to taps.
                layoutSwipe.setSwipeEnabled(false);

                String logoSize = Integer.toString(logoWidth);
                // Asks the server for a PNG scaled to the logo size; with logoWidth 48 the logo
                // URL gets "?h=48&w=48&format=png" appended.
                String imgAddress = ticket.getAirline().getLogo() + "?h=" + logoSize + "&w=" + logoSize + "&format=png";
                String combinedName = ticket.getDeparture().getParentRegionName() + " - " + ticket.getArrival().getParentRegionName();
                // Trimmed so that a value with spaces around it still matches one of the switch
                // cases.
                String flightType = ticket.getFlightType().trim();
                // The Persian date supplies the weekday, day and month, and the departure date
                // string supplies the clock after its "T".
                String date = formatDateTime(activity, ticket.getPersianDepartureDate(), ticket.getDepartureDate());
                String capacity = Integer.toString(ticket.getCapacity());
                // The adult price is first turned into Persian digits and then grouped with
                // commas.
                String price = AppUtils.formatWithCommas(formatter.toPersianDigitsLong(ticket.getAdtPrice()));



                Glide.with(activity).load(imgAddress).into(imgLogo);


                // Each of the five known types adds a small yellow label in HTML; any other type
                // leaves the route name plain.
                switch (flightType) {
                    case "Tour":
                        combinedName += " <font color=#ffcc00><small>(\u062a\u0648\u0631)</small></font>";
                        break;
                    case "RoundTrip":
                        combinedName += " <font color=#ffcc00><small>(\u062f\u0648 \u0637\u0631\u0641\u0647)</small></font>";
                        break;
                    case "Phone":
                        combinedName += " <font color=#ffcc00><small>(\u062a\u0644\u0641\u0646\u06cc)</small></font>";
                        break;
                    case "System":
                        combinedName += " <font color=#ffcc00><small>(\u0633\u06cc\u0633\u062a\u0645\u06cc)</small></font>";
                        break;
                    case "HasRule":
                        combinedName += " <font color=#ffcc00><small>(\u0628\u0627 \u0634\u0631\u0627\u06cc\u0637)</small></font>";
                        break;
                }


                // Html.fromHtml turns the font and small tags into styled text for the view.
                txtName.setText(Html.fromHtml(combinedName));
                txtDate.setText(date);
                txtCapacity.setText(capacity);
                txtPrice.setText(price);

                // A new listener on each bind, so a tap reports the flight this row shows now
                // rather than one it showed earlier.
                layoutMain.setOnClickListener(new TicketLastClickListener(this, ticket));

            } catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }

    }

    @Override
    public void onBindViewHolder(TicketLastViewHolder holder, int position) {
        try {
            // The position indexes the list directly; getItemId returns the same number.
            holder.bindTicket(tickets.get(position));
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        try {
            // If size() throws, for example on a null list, the failure is tracked and the list
            // counts as zero rows.
            count = tickets.size();
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
        return count;
    }


    /**
     * The id equals the position, so an id names a row slot rather than a particular flight.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Appends to the held list and redraws every row; if addAll throws, the failure is only
     * tracked and no redraw happens.
     */
    public void addTickets(List<Flight> newTickets) {
        try {
            tickets.addAll(newTickets);
            notifyDataSetChanged();
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }


    /**
     * Builds weekday, day in Persian digits and month name, then a fixed word, then hour:minute in
     * Persian digits. date must be three numbers split by "/" in year, month, day order, and time
     * must have a "T" followed by the clock.
     */
    public String formatDateTime(Context context, String date, String time) {
        String convertedDateTime = "";
        try {


            String[] dateParts = date.split("/");
            int pYear = Integer.valueOf(dateParts[0]);
            int pMonth = Integer.valueOf(dateParts[1]);
            int pDay = Integer.valueOf(dateParts[2]);


            DateConverter dateConverter = new DateConverter();

            // These start as null; a ParseException from the converter is tracked and the method
            // goes on to the time part.
            String dayOfWeek = null;
            String dayText = null;
            String monthText = null;
            try {
                dayOfWeek = dateConverter.getDayOfWeek(pYear, pMonth, pDay);
                dayText = new AppUtils(context).toPersianDigits(pDay);
                monthText = new AppUtils(context).getPersianMonthName(pMonth);
            } catch (ParseException e) {
                HiHoliday.trackException(e);
            }
            String dateText = dayOfWeek + " " + dayText + " " + monthText;


            // The part after the first "T" is the clock, and its first two ":" fields are the hour
            // and minute. For "...T08:30:00" that is hour 8 and minute 30; Integer.valueOf drops
            // the leading zero before the digit conversion.
            String[] dateTimeParts = time.split("T");
            String clock = dateTimeParts[1];
            String[] clockParts = clock.split(":");
            int hour = Integer.valueOf(clockParts[0]);
            int minute = Integer.valueOf(clockParts[1]);
            String timeText = new AppUtils(context).toPersianDigits(hour) + ":" + new AppUtils(context).toPersianDigits(minute);


            // A fixed word sits between the date text and the time text.
            convertedDateTime = dateText + " \u0633\u0627\u0639\u062a " + timeText;

        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
        // Stays an empty string if any parse step threw.
        return convertedDateTime;
    }


}
