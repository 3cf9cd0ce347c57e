/*
 * Shows a styled toast near the bottom of the screen and a blocking progress dialog, each
 * returning the shown object, or null after a tracked failure.
 */
package ir.jalnonia.hiholiday.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.Gravity;

import com.github.johnpersano.supertoasts.SuperToast;

import ir.jalnonia.hiholiday.HiHoliday;
import ir.jalnonia.hiholiday.R;

public class UiHelper {


    /**
     * The method is static synchronized, so concurrent callers take turns on the UiHelper class
     * lock.
     */
    public static synchronized SuperToast showToast(Context ctx, String message, int type) {
        SuperToast toast = null;
        try {

            toast = new SuperToast(ctx);
            toast.getTextView().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            toast.setText(message);
            toast.setGravity(Gravity.BOTTOM, 0, 50);

            // Type 0 picks the info background; every other value, negatives included, picks the
            // alert background.
            if (type == 0)
                toast.setBackground(R.drawable.bg_toast_info);
            else
                toast.setBackground(R.drawable.bg_toast_alert);

            toast.setIcon(SuperToast.Icon.Dark.INFO, SuperToast.IconPosition.RIGHT);
            toast.setDuration(SuperToast.Duration.LONG);
            toast.show();

        } catch (Exception e) {
            HiHoliday.trackException(e);
            toast = null;
        }

        return toast;
    }

    public static synchronized ProgressDialog showProgressDialog(Context context, int next_layout_id) {
        ProgressDialog pd = null;
        try {

            pd = new ProgressDialog(context);
            // The dialog cannot be cancelled by the user, so the caller must keep the returned
            // dialog and dismiss it.
            pd.setCancelable(false);
            pd.show();
            // The layout is set after show() because ProgressDialog installs its own layout when
            // first shown, which would replace a layout set earlier.
            pd.setContentView(next_layout_id);

        } catch (Exception e) {
            HiHoliday.trackException(e);
            pd = null;
        }
        return pd;
    }

}
