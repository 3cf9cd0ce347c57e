/*
 * Fills one layout of ten text views from either a job Opportunity or a Seeker; the two bind
 * overloads write the same fields in the same order. The constructor must run first, because it
 * binds the annotated fields to views inside the given view and creates the AppUtils that formats
 * the creation date. Any exception during construction or binding is passed to
 * HiHoliday.trackException rather than thrown. A failing bind therefore leaves the row partly
 * filled instead of reaching the caller.
 */
package ir.jalnonia.hiholiday.holders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.jalnonia.hiholiday.HiHoliday;
import ir.jalnonia.hiholiday.R;
import ir.jalnonia.hiholiday.seekers.Seeker;
import ir.jalnonia.hiholiday.model.job.Opportunity;
import ir.jalnonia.hiholiday.util.AppUtils;

import java.util.Locale;

public class JobInfoViewHolder {

    @BindView(R.id.ljci_txt_name)
    TextView name;

    @BindView(R.id.ljci_txt_experience)
    TextView experience;

    @BindView(R.id.ljci_txt_expertise)
    TextView expertise;

    @BindView(R.id.ljci_txt_city_name)
    TextView cityName;

    @BindView(R.id.ljci_txt_address)
    TextView address;

    @BindView(R.id.ljci_txt_phone)
    TextView phone;

    @BindView(R.id.ljci_txt_email)
    TextView email;

    @BindView(R.id.ljci_txt_desc)
    TextView desc;

    @BindView(R.id.ljci_txt_date)
    TextView date;

    @BindView(R.id.ljci_txt_id)
    TextView id;

    /**
     * This is created in the constructor after view binding, and both bind methods use it only to
     * format the Persian creation date.
     */
    private AppUtils dateFormatter;

    public JobInfoViewHolder(Context context, View view) {
        try {
            // This must precede any bind call, since the TextView fields stay null until it
            // assigns them.
            ButterKnife.bind(this, view);
            dateFormatter = new AppUtils(context);
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    public void bind(Opportunity opportunity) {
        try {
            name.setText(opportunity.getName());
            experience.setText(opportunity.getExperience());
            expertise.setText(opportunity.getExpertise());
            cityName.setText(opportunity.getCity());
            desc.setText(opportunity.getDescription());
            address.setText(opportunity.getAddress());
            phone.setText(opportunity.getPhone());
            email.setText(opportunity.getEmail());
            // If an earlier setText throws, the date and id lines are skipped and keep whatever
            // text they had before.
            date.setText(dateFormatter.formatDateTime(opportunity.getPersianCreateDate()));
            // Locale.US keeps the digits ASCII whatever the device locale is; for example, a job
            // id of 42 shows as "42".
            id.setText(String.format(Locale.US, "%d", opportunity.getJobId()));
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    public void bind(Seeker seeker) {
        try {
            name.setText(seeker.getName());
            experience.setText(seeker.getExperience());
            expertise.setText(seeker.getExpertise());
            cityName.setText(seeker.getCity());
            desc.setText(seeker.getDescription());
            address.setText(seeker.getAddress());
            phone.setText(seeker.getPhone());
            email.setText(seeker.getEmail());
            // Uses the same formatting path as the Opportunity overload, but reads the Seeker's
            // Persian creation date.
            date.setText(dateFormatter.formatDateTime(seeker.getPersianCreateDate()));
            id.setText(String.format(Locale.US, "%d", seeker.getJobId()));
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

}
