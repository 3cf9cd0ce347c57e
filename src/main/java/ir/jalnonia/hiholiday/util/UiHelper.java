package ir.jalnonia.hiholiday.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.Gravity;

import com.a.a.a.c_2;

import ir.jalnonia.hiholiday.HiHoliday;
import ir.jalnonia.hiholiday.R;

public class UiHelper {


    /**
     * Type 0 uses the info background and any other value uses the alert background. Returns null
     * if building or showing the message fails.
     */
    public static synchronized c_2 showToast(Context ctx, String message, int type) {
        c_2 crouton = null;
        try {

            crouton = new c_2(ctx);
            crouton.d().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            crouton.a(message);
            crouton.a(Gravity.BOTTOM, 0, 50);

            if (type == 0)
                crouton.b(R.drawable.bg_toast_info);
            else
                crouton.b(R.drawable.bg_toast_alert);

            crouton.a(c_2.b_2.a_2.c, c_2.c_3.RIGHT);
            crouton.a(3500);
            crouton.a();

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
