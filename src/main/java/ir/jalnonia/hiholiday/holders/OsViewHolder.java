/*
 * Holds the subject and message text views and the cancel and update buttons of one layout, and
 * makes them public so code outside the package can reach them directly. The constructor binds all
 * four from the given view, and a failure goes to HiHoliday.trackException instead of propagating.
 */
package ir.jalnonia.hiholiday.holders;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.jalnonia.hiholiday.HiHoliday;
import ir.jalnonia.hiholiday.R;
import ir.jalnonia.hiholiday.views.IranSansLightButton;
import ir.jalnonia.hiholiday.views.IranSansTextView;

public class OsViewHolder {

    @BindView(R.id.pocc_txt_subject)
    public IranSansTextView subjectTxt;

    @BindView(R.id.pocc_txt_message)
    public IranSansTextView messageTxt;

    @BindView(R.id.pocc_btn_cancel)
    public IranSansLightButton cancelBtn;

    @BindView(R.id.pocc_btn_update)
    public IranSansLightButton updateBtn;

    public OsViewHolder(View view) {
        try {
            ButterKnife.bind(this, view);
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }
}
