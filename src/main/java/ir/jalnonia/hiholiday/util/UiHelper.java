package ir.jalnonia.hiholiday.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.Gravity;

import com.github.johnpersano.supertoasts.SuperToast;

import ir.jalnonia.hiholiday.HiHoliday;
import ir.jalnonia.hiholiday.R;

public class UiHelper {


    /**
     * Type 0 uses the info background and any other value uses the alert background. Returns null
     * if building or showing the message fails.
     */
    public static synchronized SuperToast showToast(Context ctx, String message, int type) {
        SuperToast crouton = null;
        try {

            crouton = new SuperToast(ctx);
            crouton.getTextView().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            crouton.setText(message);
            crouton.setGravity(Gravity.BOTTOM, 0, 50);

            if (type == 0)
                crouton.setBackground(R.drawable.bg_toast_info);
            else
                crouton.setBackground(R.drawable.bg_toast_alert);

            crouton.setIcon(SuperToast.Icon.Dark.INFO, SuperToast.IconPosition.RIGHT);
            crouton.setDuration(3500);
            crouton.show();

        } catch (Exception e) {
            HiHoliday.trackException(e);
            crouton = null;
        }

        return crouton;
    }

    /**
     * The layout is set after show(), because showing installs the dialog's default layout, which
     * would replace one set earlier. The dialog cannot be cancelled, so the caller must dismiss
     * it. Returns null on failure.
     */
    public static synchronized ProgressDialog showProgressDialog(Context context, int next_layout_id) {
        ProgressDialog pd = null;
        try {

            pd = new ProgressDialog(context);
            pd.setCancelable(false);
            pd.show();
            pd.setContentView(next_layout_id);

        } catch (Exception e) {
            HiHoliday.trackException(e);
            pd = null;
        }
        return pd;
    }

}
