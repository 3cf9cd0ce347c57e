/*
 * Shows a list of job opportunities, one row per Opportunity, with a formatter that turns job ids
 * into Persian digits and creation dates into display text. Rows are inflated once and then reused
 * through a holder stored as the view tag. addOpportunities appends to the backing list and
 * replaceOpportunities empties and refills it, and both then call notifyDataSetChanged so the list
 * redraws. Failures anywhere are reported through HiHoliday.trackException instead of being
 * thrown.
 */
package ir.jalnonia.hiholiday.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.apache.commons.lang3.StringUtils;
import ir.jalnonia.hiholiday.HiHoliday;
import ir.jalnonia.hiholiday.R;
import ir.jalnonia.hiholiday.model.job.Opportunity;
import ir.jalnonia.hiholiday.util.AppUtils;
import ir.jalnonia.hiholiday.views.IranSansTextView;

import java.util.List;

public class AdapterOpportunityList extends BaseAdapter {

    private LayoutInflater inflater;
    private Activity activity;
    /**
     * Held by reference, so addOpportunities and replaceOpportunities change the caller's own list
     * object in place.
     */
    private List<Opportunity> opportunities;
    /**
     * Built from the activity in the constructor and used by getView to format digits and dates.
     */
    private AppUtils formatter;

    @Override
    public Object getItem(int position) {
        return getOpportunity(position);
    }

    public AdapterOpportunityList(Activity activity, List<Opportunity> opportunities) {
        try {
            this.activity = activity;
            this.opportunities = opportunities;

            formatter = new AppUtils(this.activity);
            inflater = LayoutInflater.from(this.activity);
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    @Override
    public int getCount() {
        int size = 0;
        try {
            size = opportunities.size();
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
        return size;
    }

    /**
     * Yields null instead of throwing when the list is null or the index is outside the list.
     */
    public Opportunity getOpportunity(int position) {
        Opportunity opportunity = null;
        try {
            opportunity = opportunities.get(position);
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
        return opportunity;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        OpportunityViewHolder holder;
        try {
            if (view == null) {
                view = inflater.inflate(R.layout.list_row_job_opportunity, parent, false);
                holder = new OpportunityViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (OpportunityViewHolder) view.getTag();
            }

            // The job id goes through Persian-digit conversion and the creation date through the
            // date formatter. The other fields are shown as received.
            String jobIdStr = formatter.toPersianDigits(opportunities.get(position).getJobId());
            String dateStr = formatter.formatDateTime(opportunities.get(position).getPersianCreateDate());
            String name = opportunities.get(position).getName();
            String city = opportunities.get(position).getCity();
            String region = opportunities.get(position).getRegion();
            String expertise = opportunities.get(position).getExpertise();
            String experience = opportunities.get(position).getExperience();

            holder.txtJobId.setText(jobIdStr);
            holder.txtDate.setText(dateStr);
            holder.txtName.setText(name);

            // An empty or whitespace-only region shows just the city; otherwise the two are
            // joined, so city Shiraz and region Zand give Shiraz - Zand.
            if (StringUtils.isEmpty(region.trim())) {
                holder.txtCity.setText(city);
            } else {
                holder.txtCity.setText(String.format("%s - %s", city, region));
            }

            holder.txtExpertise.setText(expertise);
            holder.txtExperience.setText(experience);

        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
        return view;
    }

    public void addOpportunities(List<Opportunity> opportunities) {
        try {
            // Appending keeps the earlier rows in place, and notifyDataSetChanged runs only if the
            // append succeeded.
            this.opportunities.addAll(opportunities);
            notifyDataSetChanged();
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    public void replaceOpportunities(List<Opportunity> opportunities) {
        try {
            // removeAll on itself empties the list while keeping the same object; if the argument
            // is that same list, the refill copies nothing and the list ends up empty.
            this.opportunities.removeAll(this.opportunities);
            this.opportunities.addAll(opportunities);
            notifyDataSetChanged();
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    public class OpportunityViewHolder {
        @BindView(R.id.lrjo_txt_job_id) IranSansTextView txtJobId;
        @BindView(R.id.lrjo_txt_date) IranSansTextView txtDate;
        @BindView(R.id.lrjo_txt_name) IranSansTextView txtName;
        @BindView(R.id.ljolr_txt_city_name) IranSansTextView txtCity;
        @BindView(R.id.lrjo_txt_expertise) IranSansTextView txtExpertise;
        @BindView(R.id.lrjo_txt_experience) IranSansTextView txtExperience;

        /**
         * Binding failures are tracked instead of thrown, so any field not yet reached stays null.
         */
        public OpportunityViewHolder(View v) {
            try {
                ButterKnife.bind(this, v);
            } catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }
    }
}
