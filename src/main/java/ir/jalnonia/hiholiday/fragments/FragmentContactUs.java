/*
 * Lets the user send feedback by e-mail through a name field, a message field and a send button.
 * Once both fields are filled, the button opens a chooser for a send intent with the message as
 * the body and the name in the subject. onCreateView inflates and binds the views, and the bound
 * click listener calls onSendClick.
 */
package ir.jalnonia.hiholiday.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.apache.commons.lang3.StringUtils;

import ir.jalnonia.hiholiday.HiHoliday;
import ir.jalnonia.hiholiday.R;
import ir.jalnonia.hiholiday.util.UiHelper;

public class FragmentContactUs extends Fragment {
    private static String logTag = FragmentContactUs.class.getSimpleName();
    @BindView(R.id.fcu_et_name)
    EditText mEtName;
    @BindView(R.id.fcu_et_message)
    EditText mEtMessage;
    private Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_contact_us, container, false);
            ButterKnife.bind(this, view);
            context = getContext();
        } catch (Exception crash) {
            HiHoliday.trackException(crash);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        HiHoliday.trackScreen(logTag);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.fcu_btn_send)
    public void onSendClick() {
        try {
            String name = mEtName.getText().toString().trim();
            String message = mEtMessage.getText().toString().trim();
            // Both fields are trimmed before this check, so text made only of spaces counts as
            // empty and shows the toast instead.
            if (!StringUtils.isEmpty(name) && !StringUtils.isEmpty(message)) {
                String subject = "ExampleTravel Feedback By " + name;
                Intent email = new Intent(Intent.ACTION_SEND);
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"office@exampletravel.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, subject);
                email.putExtra(Intent.EXTRA_TEXT, message);
                // The message/rfc822 type asks for apps that handle e-mail messages rather than
                // any app that accepts text.
                email.setType("message/rfc822");
                // createChooser shows the app list on every send instead of using a remembered
                // default.
                startActivity(Intent.createChooser(email, "ارسال ایمیل با ..."));
            } else
                UiHelper.showToast(context, "هیچ کدام از فیلدها نباید خالی باشند", Toast.LENGTH_SHORT);
        } catch (Exception crash) {
            HiHoliday.trackException(crash);
        }
    }
}
