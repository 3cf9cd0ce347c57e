/*
 * Feeds a BaseAdapter list from Seeker objects, turning each one into a row with job id, date,
 * name, city with region, expertise and experience. The constructor keeps the caller's list and
 * builds a formatter and an inflater. getView reuses a recycled row through the holder kept in its
 * tag. addSeekers and replaceSeekers change the shared list in place and notify the widget so it
 * redraws. Most methods send exceptions to HiHoliday.trackException and fall back to a neutral
 * result instead of throwing.
 */
package ir.jalnonia.hiholiday.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.jalnonia.hiholiday.HiHoliday;
import ir.jalnonia.hiholiday.R;
import ir.jalnonia.hiholiday.seekers.Seeker;
import ir.jalnonia.hiholiday.util.AppUtils;
import ir.jalnonia.hiholiday.views.IranSansTextView;

import java.util.List;

public class AdapterSeekerList extends BaseAdapter {

    private Activity   activity;
    /**
     * This is the caller's list by reference, not a copy, so changes made by addSeekers and
     * replaceSeekers are also seen by whoever passed it in.
     */
    private List<Seeker> seekers;
    private AppUtils             formatter;
    private LayoutInflater       inflater;

    public AdapterSeekerList(Activity activity , List<Seeker> seekers ) {
        try {
            this.activity = activity;
            this.seekers = seekers;
            formatter = new AppUtils(this.activity);
            inflater = LayoutInflater.from(this.activity);

        } catch ( Exception ex ) {
            HiHoliday.trackException(ex);
        }
    }

    @Override
    public int getCount() {
        try {

            return seekers.size();
        } catch ( Exception ex ) {
            HiHoliday.trackException(ex);
        }

        // Reached when the list is null, because the constructor stores whatever it is given, so
        // the widget sees an empty list instead of crashing.
        return 0;
    }

    @Override
    public Object getItem(int i) {

        // Goes through getSeeker, so an index out of range gives null here instead of an
        // exception.
        return getSeeker(i);
    }

    public Seeker getSeeker(int i) {
        try {

            return seekers.get(i);
        } catch ( Exception ex ) {
            HiHoliday.trackException(ex);
        }

        return null;
    }

    @Override
    public long getItemId(int i) {

        // The position is used as the id, so an id stays with a slot and not with a particular
        // Seeker after replaceSeekers.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        try {


            SeekerViewHolder holder = null;

            // A non-null view is a recycled row that was inflated below earlier, and its tag
            // already carries the holder; only new rows pay for inflation and view lookup.
            if ( view != null ) {
                holder = (SeekerViewHolder) view.getTag();
            } else {
                // Passing the parent with attachToRoot set to false lets the row take its layout
                // params from the list without being added to it.
                view = inflater.inflate(R.layout.list_row_job_seeker, viewGroup, false);
                holder = new SeekerViewHolder(view);
                view.setTag(holder);

            }

            //  convert date to persian

            String jobId =  formatter.toPersianDigits(seekers.get(i).getJobId());
            String persianCreateDate=  formatter.formatDateTime(seekers.get(i).getPersianCreateDate());
             String name=seekers.get(i).getName();
            String cityName=seekers.get(i).getCity();
            String cityAreaName=seekers.get(i).getRegion();
            String expertise=seekers.get(i).getExpertise();
            String experience=seekers.get(i).getExperience();







            holder.txtJobId.setText(jobId);
            holder.txtDate.setText(persianCreateDate);
            holder.txtName.setText(name);
            // show only the city when there is no region
            if(org.apache.commons.lang3.StringUtils.isEmpty(cityAreaName.trim()))
                holder.txtCity.setText(cityName);
            else
            holder.txtCity.setText(String.format("%s - %s", cityName, cityAreaName));
             holder.txtExpertise.setText(expertise);
             holder.txtExperience.setText(experience);

        } catch ( Exception ex ) {
            HiHoliday.trackException(ex);
        }

        // view can still be null here only if inflating a new row threw.
        return view;
    }

    /*
    View holder pattern
     */
    public class SeekerViewHolder {

        @BindView(R.id.lrjs_txt_job_id)
        IranSansTextView txtJobId;
        @BindView(R.id.lrjs_txt_date)
        IranSansTextView txtDate;
        @BindView(R.id.lrjs_txt_name)
        IranSansTextView txtName;
        @BindView(R.id.lrjs_txt_city_name)
        IranSansTextView txtCity;
        @BindView(R.id.lrjs_txt_expertise)
        IranSansTextView txtExpertise;
        @BindView(R.id.lrjs_txt_experience)
        IranSansTextView txtExperience;

        public SeekerViewHolder(View view) {
            try {
                ButterKnife.bind(this,
                        view);

            } catch ( Exception ex ) {
                HiHoliday.trackException(ex);
            }

        }

    }

    public void addSeekers(List<Seeker> newSeekers) {
        try {

            seekers.addAll(newSeekers);
            notifyDataSetChanged();
        } catch ( Exception ex ) {
            HiHoliday.trackException(ex);
        }
    }

    public void replaceSeekers(List<Seeker> newSeekers) {
        try {

            // Removing every element of the list from itself empties it, and then the new items
            // are appended, so the list object stays the same one the caller owns.
            seekers.removeAll(seekers);
            seekers.addAll(newSeekers);
            notifyDataSetChanged();
        } catch ( Exception ex ) {
            HiHoliday.trackException(ex);
        }

    }
}
