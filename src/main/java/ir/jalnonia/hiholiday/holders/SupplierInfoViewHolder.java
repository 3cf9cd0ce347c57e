/*
 * Shows one supplier's contact details. bind copies twelve strings from a SupplierInfo into text
 * views and has Glide load the logo into an image view. The constructor stores the context and
 * binds the views and the two logo dimensions. This must happen before bind, since bind uses all
 * of them. Exceptions in either step go to HiHoliday.trackException and are not rethrown.
 */
package ir.jalnonia.hiholiday.holders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import ir.jalnonia.hiholiday.HiHoliday;
import ir.jalnonia.hiholiday.R;
import ir.jalnonia.hiholiday.suppliers.SupplierInfo;

public class SupplierInfoViewHolder {

    @BindView(R.id.lsci_txt_agency_name)
    TextView agencyName;

    @BindView(R.id.lsci_txt_manager_name)
    TextView managerName;

    @BindView(R.id.lsci_txt_agent_name)
    TextView agentName;

    @BindView(R.id.lsci_txt_city_name)
    TextView cityName;

    @BindView(R.id.lsci_txt_address)
    TextView address;

    @BindView(R.id.lsci_txt_website)
    TextView website;

    @BindView(R.id.lsci_txt_phone1)
    TextView phone1;

    @BindView(R.id.lsci_txt_phone2)
    TextView phone2;

    @BindView(R.id.lsci_txt_fax)
    TextView fax;

    @BindView(R.id.lsci_txt_email)
    TextView email;

    @BindView(R.id.lsci_txt_manager_mobile)
    TextView managerMobile;

    @BindView(R.id.lsci_txt_agent_mobile)
    TextView agentMobile;

    @BindView(R.id.lsci_img_logo)
    ImageView logo;

    /**
     * This is the pixel width filled in during binding; it serves both as the w query parameter
     * and as Glide's override width for the logo.
     */
    @BindDimen(R.dimen.lsci_img_logo_width)
    int logoWidth;

    @BindDimen(R.dimen.lsci_img_logo_height)
    int logoHeight;

    /**
     * Assigned before ButterKnife.bind, so it is already set even when view binding throws.
     */
    private Context context;

    public SupplierInfoViewHolder(Context context, View view) {
        try {
            this.context = context;
            ButterKnife.bind(this, view);
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    /**
     * The setText calls run in order, and an exception stops the rest, including the logo load.
     * For a logo address u and a 120 by 80 pixel logo, the request is u?w=120&h=80&format=png, and
     * Glide is also told to size the image to 120 by 80.
     */
    public void bind(SupplierInfo supplierInfo) {
        try {
            agencyName.setText(supplierInfo.getName());
            managerName.setText(supplierInfo.getManagerName());
            agentName.setText(supplierInfo.getAgentName());
            cityName.setText(supplierInfo.getCityName());
            address.setText(supplierInfo.getAddress());
            website.setText(supplierInfo.getWebsite());
            phone1.setText(supplierInfo.getPhone1());
            phone2.setText(supplierInfo.getPhone2());
            fax.setText(supplierInfo.getFax());
            email.setText(supplierInfo.getEmail());
            managerMobile.setText(supplierInfo.getManagerMobile());
            agentMobile.setText(supplierInfo.getAgentMobile());

            // The logo is requested already sized to the image view, as PNG
            Glide.with(context)
                    .load(supplierInfo.getLogo() + "?w=" + logoWidth + "&h=" + logoHeight + "&format=png")
                    .override(logoWidth, logoHeight)
                    .into(logo);
        } catch (Exception e) {
            // Failures from any setText call or from starting the Glide request end up here.
            HiHoliday.trackException(e);
        }
    }
}
