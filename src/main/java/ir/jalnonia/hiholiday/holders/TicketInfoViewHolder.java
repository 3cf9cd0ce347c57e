/*
 * Declares the eighteen view fields of a ticket layout: sixteen TextViews for route, flight,
 * agency, contact and price details, plus two ImageViews. The fields are package-private and stay
 * null until TicketInfoViewHolder$$ViewBinder.bind fills them from a source view. That binder's
 * Unbinder sets them back to null.
 */
package ir.jalnonia.hiholiday.holders;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import ir.jalnonia.hiholiday.R;

public class TicketInfoViewHolder {

    @BindView(R.id.lti_txt_depart_city_name)
    TextView departCity;

    @BindView(R.id.lti_txt_arrival_city_name)
    TextView arrivalCity;

    @BindView(R.id.lti_txt_airplane_name)
    TextView airlineName;

    @BindView(R.id.lti_txt_date)
    TextView date;

    @BindView(R.id.lti_txt_capacity)
    TextView capacity;

    @BindView(R.id.lti_txt_flight_type)
    TextView flightType;

    @BindView(R.id.lti_txt_flight_number)
    TextView flightNumber;

    @BindView(R.id.lti_txt_city_name)
    TextView cityName;

    @BindView(R.id.lti_txt_address)
    TextView address;

    @BindView(R.id.lti_txt_phone1)
    TextView phone;

    @BindView(R.id.lti_txt_fax)
    TextView fax;

    @BindView(R.id.lti_txt_manager_mobile)
    TextView managerMobile;

    @BindView(R.id.lti_txt_agent_mobile)
    TextView agentMobile;

    @BindView(R.id.lti_txt_desc)
    TextView desc;

    @BindView(R.id.lti_txt_agency_name)
    TextView agencyName;

    @BindView(R.id.lti_txt_price)
    TextView price;

    /**
     * Bound from the lti_img_url id; both image fields must be ImageViews in the layout, or the
     * binder's cast fails.
     */
    @BindView(R.id.lti_img_url)
    ImageView homeImg;

    @BindView(R.id.lti_img_call)
    ImageView callImg;
}
