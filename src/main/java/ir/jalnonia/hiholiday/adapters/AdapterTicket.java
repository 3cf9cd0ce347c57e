/*
 * Shows a list of Flight tickets in a RecyclerView, one list_row_ticket row each, and reports a
 * tapped row to an OnTicketSelectedListener. onCreateViewHolder inflates a row and wraps it in a
 * TicketViewHolder, and onBindViewHolder hands the Flight at that position to the holder's
 * bindItem. bindItem builds the logo URL, an HTML title tagged by flight type, a date line and a
 * price with Persian digits and commas, and sets a click listener that carries that Flight.
 * formatDateTime turns a slash-separated Persian date and a timestamp with a T separator into one
 * readable line. addTickets appends to the caller's list and refreshes the whole view.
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

public class AdapterTicket extends RecyclerView.Adapter {

    private Activity         activity;
    /**
     * This is the caller's list, and addTickets appends to it directly.
     */
    private List<Flight> tickets;
   /**
    * Set once at construction and read by the row click listener on every tap.
    */
   OnTicketSelectedListener listener;
    private LayoutInflater   inflater;

    public AdapterTicket(Activity activity, List<Flight> tickets,
                         OnTicketSelectedListener listener) {
        try {
            this.activity = activity;
            this.tickets = tickets;
            this.listener = listener;
            inflater = LayoutInflater.from(this.activity);
        } catch ( Exception ex ) {
            HiHoliday.trackException(ex);
        }
    }

    @Override
    public int getItemCount() {
        try {

            return tickets.size();
        } catch ( Exception ex ) {
            HiHoliday.trackException(ex);
        }

        // Returned when tickets is null, so the RecyclerView sees no items instead of crashing.
        return 0;
    }

    @Override
    public long getItemId(int position) {

        // The position serves as the id, so ids are not tied to a particular Flight.
        return position;
    }

    public interface OnTicketSelectedListener {

        /**
         * Receives the same Flight object that was bound to the tapped row.
         */
        void onTicketSelected(Flight ticket);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTicketViewHolder(parent,
                viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The cast holds because createTicketViewHolder is where this adapter makes its holders.
        bindTicket((TicketViewHolder) holder, position);
    }

    public void addTickets(List<Flight> newList) {
        try {
            tickets.addAll(newList);
            // notifyDataSetChanged rebinds every visible row, not only the ones just appended.
            notifyDataSetChanged();
        } catch ( Exception ex ) {

            HiHoliday.trackException(ex);
        }
    }

    public TicketViewHolder createTicketViewHolder(ViewGroup parent, int viewType) {
        try {
            // attachToRoot is false because RecyclerView attaches the row itself.
            View view = inflater.inflate(R.layout.list_row_ticket, parent, false);
            return new TicketViewHolder(view);
        } catch ( Exception ex ) {
            HiHoliday.trackException(ex);
        }

        return null;
    }

    public void bindTicket(TicketViewHolder holder, int position) {
        try {

            // If reading the Flight fails, the failure is tracked and the holder keeps its
            // previous contents.
            holder.bindItem(tickets.get(position));
        } catch ( Exception ex ) {

            HiHoliday.trackException(ex);
        }
    }

    /*
  View holder pattern
   */
    public class TicketViewHolder extends RecyclerView.ViewHolder {

        /**
         * Filled with the pixel size of the logo dimension when the holder's fields are bound,
         * before bindItem first reads it.
         */
        @BindDimen(R.dimen.lrt_img_logo_width_height)
        int logoWidth;
        @BindView(R.id.lrt_surface_view)
        RelativeLayout     layoutMain;
        @BindView(R.id.lrt_img_logo)
        AppCompatImageView imgLogo;
        @BindView(R.id.lrt_txt_name)
        IranSansTextView   txtName;
        @BindView(R.id.lrt_txt_date)
        IranSansTextView   txtDate;
        @BindView(R.id.lrt_txt_capacity)
        IranSansTextView   txtCapacity;
        @BindView(R.id.lrt_txt_price)
        IranSansTextView   txtPrice;
        @BindView(R.id.lrt_layout_swipe)
        SwipeLayout        layoutSwipe;
        /**
         * Created for each holder with the activity, and used to turn the price into Persian
         * digits.
         */
        private AppUtils formatter;
        // Outer adapter, reached by the top-level TicketClickListener
        final AdapterTicket adapter = AdapterTicket.this;

        public TicketViewHolder(View itemView) {
            super(itemView);
            try {

                // Fills every annotated field from this row, and it must run before bindItem uses
                // any of them.
                ButterKnife.bind(this,
                        itemView);
                formatter = new AppUtils(activity);

            } catch ( Exception ex ) {
                HiHoliday.trackException(ex);
            }
        }

        // Handles the row being clicked
        private class TicketClickListener implements View.OnClickListener {

            /**
             * The Flight this row showed when the listener was made; a rebind sets a new listener
             * instead of changing this one.
             */
            private Flight ticket;

            public TicketClickListener(TicketViewHolder viewHolder,
                                       Flight ticket) {
                this.ticket = ticket;
            }

            @Override
            public void onClick(View view) {

                // Calls the adapter's single listener, so all rows share one callback.
                listener.onTicketSelected(ticket);
            }
        }

        /**
         * Swipe is disabled on every bind, since a recycled row may come from anywhere. With
         * logoWidth 96 the logo URL ends in "?h=96&w=96&format=png". The URL from getLogo must
         * therefore not already carry a query string.
         */
        private void bindItem(Flight ticket) {
            try {
                layoutSwipe.setSwipeEnabled(false);

                String logoWidthHeight = Integer.toString(logoWidth);
                String logoUrl =
                        ticket.getAirline().getLogo() + "?h=" + logoWidthHeight + "&w=" + logoWidthHeight + "&format=png";
                // getAirline and getAircraft must be non-null; otherwise the bind drops into the
                // catch and the row is only partly filled.
                String ticketTitle =
                        ticket.getAirline().getName() + " " + "(" + ticket.getAircraft().getManufacturer() + ")";
                // trim matters because the switch below compares exact strings; for example "Tour
                // " becomes "Tour" and gets index 1.
                String ticketFlightType = ticket.getFlightType().trim();
                // Uses this adapter's formatDateTime, which returns an empty string instead of
                // throwing when the date cannot be read.
                String departureDate =
                       formatDateTime(activity, ticket.getPersianDepartureDate(),
                                ticket.getDepartureDate());
                String capacity = Integer.toString(ticket.getCapacity());
                // The price is first converted to Persian digits and then grouped with commas, so
                // formatWithCommas works on text that is already converted.
                String price =
                        AppUtils.formatWithCommas(formatter.toPersianDigitsLong(ticket.getAdtPrice()));


                // Glide loads the image asynchronously into imgLogo, and the request is tied to
                // the activity's lifecycle.
                Glide.with(activity).load(logoUrl).into(imgLogo);


                // add extra info to the ticket title
                int ticketIndex = -1;
                // A switch on a String uses equals, so matching is case-sensitive, and any unknown
                // type maps to -1.
                switch ( ticketFlightType ) {
                    case "System":
                        ticketIndex = 0;
                        break;
                    case "Tour":
                        ticketIndex = 1;
                        break;
                    case "Phone":
                        ticketIndex = 2;
                        break;
                    case "RoundTrip":
                        ticketIndex = 3;
                        break;
                    case "HasRule":
                        ticketIndex = 4;
                        break;
                    default:
                        ticketIndex = -1;
                        break;
                }

                // Cases 0 to 4 add a small coloured label after the title; -1 matches no case and
                // leaves the title as it was built.
                switch ( ticketIndex ) {
                    case 0:
                        ticketTitle += " " + "<font color=#ffcc00><small>سیستمی</small></font>";
                        break;
                    case 1:
                        ticketTitle += " " + "<font color=#ffcc00><small>تور</small></font>";
                        break;
                    case 2:
                        ticketTitle += " " + "<font color=#ffcc00><small>تلفنی</small></font>";
                        break;
                    case 3:
                        ticketTitle += " " + "<font color=#ffcc00><small>دو طرفه</small></font>";
                        break;
                    case 4:
                        ticketTitle += " " + "<font color=#ffcc00><small>با شرایط</small></font>";
                        break;
                }

                // Html.fromHtml turns the font and small tags into styled text; without it they
                // would show as literal markup.
                txtName.setText(Html.fromHtml(ticketTitle));
                txtDate.setText(departureDate);
                txtCapacity.setText(capacity);
                txtPrice.setText(price);

                // Attach a click listener to the row
                layoutMain.setOnClickListener(new TicketClickListener(this, ticket));
            } catch ( Exception ex ) {
                HiHoliday.trackException(ex);
            }
        }


    }


    /**
     * Builds the weekday, day and month, then a separator word and hours:minutes, using Persian
     * digits. persianDate must be year/month/day with numeric parts, and time must hold a T
     * followed by colon-separated hours and minutes. Any failure while reading either one gives an
     * empty string.
     */
    public String formatDateTime(Context context, String persianDate, String time) {
        String date;
        try {

            //زمان و تاریخ محاسبه، فارسی سازی میشه

            String[] dateParts = persianDate.split("/");
            // Fewer than three parts, or a part that is not a number, throws here; the outer catch
            // then makes the result empty.
            int year = Integer.valueOf(dateParts[0]);
            int month = Integer.valueOf(dateParts[1]);
            int day = Integer.valueOf(dateParts[2]);
            DateConverter dateConverter = new DateConverter();
            String dayOfWeek = null, monthText = null;
            String dayText = null;
            // Only a ParseException from the converter is caught here; any other failure goes to
            // the outer catch.
            try {

                dayOfWeek = dateConverter.getDayOfWeek(year, month, day);
                dayText  = new AppUtils(context).toPersianDigits(day);
                monthText = new AppUtils(context).getPersianMonthName(month);

            }
            catch ( ParseException ex ) {
                HiHoliday.trackException(ex);
            }

            // تاریخ با فرمت مورد نظر ساخته میشه
            String dateFormatted = dayOfWeek + " " + dayText + " " + monthText;

            // Takes the text after the first T and splits it on colons, so any seconds are
            // ignored; a time with no T throws here.
            String[] splitTime = time.split("T")[1].split(":");
            int hours = Integer.valueOf(splitTime[0]);
            int minutes = Integer.valueOf(splitTime[1]);
            // Integer.valueOf drops any leading zero, so "09" and "05" reach toPersianDigits as 9
            // and 5.
            String timeFormat =
                    new AppUtils(context).toPersianDigits(hours) + ":" + new AppUtils(context).toPersianDigits(minutes);
            date = dateFormatted + " ساعت " + timeFormat;
        } catch ( Exception e ) {
            HiHoliday.trackException(e);
            date = "";
        }

        return date;
    }


}
