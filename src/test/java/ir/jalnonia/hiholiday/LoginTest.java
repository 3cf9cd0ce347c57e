/*
 * Runs drawer row 0's login form against the test server and checks the drawer's profile header
 * and its first row afterwards. Each flow goes through openLogin, then logIn or register fill the
 * fields and press the form's button. The tests treat the error text becoming visible as the sign
 * that the server answered. After a success the main looper is advanced one second so the delayed
 * close runs. Login state persists in Preferences, so a second activity built with start reads the
 * member stored by an earlier one.
 */
package ir.jalnonia.hiholiday;

import android.support.design.widget.TextInputLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import ir.jalnonia.hiholiday.model.NavItem;
import ir.jalnonia.hiholiday.preferences.Preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Drawer row 0: FragmentLogin's login and register pages against the stubs/ server, the drawer's
 * profile, log out, and the profile on the next start.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ScreenTest {

    /**
     * Row 0's label depends on the login state; assertProfile compares it to tell which state the
     * drawer is in.
     */
    private static final String LOGIN_ROW = "ورود / ثبت نام", LOGOUT_ROW = "خروج";

    @Test
    public void logInRightShowsTheProfile() {
        ActivityMain main = openLogin(start());
        // Switching to register and back checks that the header tabs move the pager, with login on
        // page 1 and register on page 0.
        main.findViewById(R.id.hfl_txt_register).performClick();
        main.findViewById(R.id.hfl_txt_login).performClick();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.fli_viewPager)).getCurrentItem());
        assertTrue(main.findViewById(R.id.hfl_txt_login).isActivated());
        logIn(main, "ali", "ali12345");
        // On success the view named ltl_txt_error carries the success message, not an error.
        assertEquals(main.getString(R.string.toast_login_successful), text(main, R.id.ltl_txt_error));

        // The poster tells the host after 1000 ms; the host closes the form and fills the drawer.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(main.findViewById(R.id.fli_viewPager));
        assertProfile(main, "علی رضایی", "ali@example.com", LOGOUT_ROW);
        assertTrue(Preferences.isUserLoggedIn(main));
    }

    @Test
    public void logInWrongIsRefused() {
        ActivityMain main = openLogin(start());
        // Both fields are empty, so only the local check runs and logIn does not wait for a server
        // answer.
        logIn(main, "", "");
        assertEquals(main.getString(R.string.regex_user_name_character_count), error(main, R.id.ltl_input_userName));
        logIn(main, "ali", "");
        assertEquals(main.getString(R.string.regex_pass_character_count), error(main, R.id.ltl_input_password));
        // The server message view stays hidden, so both refusals came from local checks.
        assertEquals(View.GONE, main.findViewById(R.id.ltl_txt_error).getVisibility());

        // The server's UserNameIsWrong and PasswordIsWrong share one message.
        String wrong = main.getString(R.string.toast_user_or_pass_is_wrong);
        assertEquals(wrong, logInAnswer(main, "nobody", "ali12345"));
        assertEquals(wrong, logInAnswer(main, "ali", "wrong"));
        // Waits past the close delay so that a wrongly accepted login would have had time to show
        // in the drawer.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertProfile(main, "", "", LOGIN_ROW);
        assertFalse(Preferences.isUserLoggedIn(main));
    }

    @Test
    public void registerThenLogIn() {
        ActivityMain main = openLogin(start());
        main.findViewById(R.id.hfl_txt_register).performClick();
        assertEquals(0, ((ViewPager) main.findViewById(R.id.fli_viewPager)).getCurrentItem());
        assertTrue(main.findViewById(R.id.hfl_txt_register).isActivated());
        assertFalse(main.findViewById(R.id.hfl_txt_login).isActivated());

        // The form's own checks send nothing.
        register(main, "0912345", "neda@example.com", "neda", "neda1234", "neda1234");
        // Each call starts from valid values and breaks one field: a short mobile number, an email
        // without a domain, then a confirmation that does not match.
        assertEquals(main.getString(R.string.regex_mobile_character_count), error(main, R.id.ltr_input_mobile));
        register(main, "09131112233", "neda@", "neda", "neda1234", "neda1234");
        assertEquals(main.getString(R.string.regex_email_character_types), error(main, R.id.ltr_input_email));
        register(main, "09131112233", "neda@example.com", "neda", "neda1234", "neda4321");
        assertEquals(main.getString(R.string.regex_pass_equals), error(main, R.id.ltr_input_passConfirm));
        assertEquals(View.GONE, main.findViewById(R.id.ltr_txt_error).getVisibility());

        // A server message, then success.
        register(main, "09131112233", "neda@example.com", "ali", "neda1234", "neda1234");
        // The taken-username answer is the server's own text, shown as it arrives and not mapped
        // to a string resource.
        assertEquals("این نام کاربری وجود دارد لطفا نام کاربری دیگری در نظر بگیرید", registerAnswer(main));
        register(main, "09131112233", "neda@example.com", "neda", "neda1234", "neda1234");
        assertEquals(main.getString(R.string.toast_register_successful), registerAnswer(main));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(main.findViewById(R.id.fli_viewPager));
        assertProfile(main, "neda", "neda@example.com", LOGOUT_ROW);

        // Log out, then log in with the new account.
        openLogin(main);
        // The first openLogin logs out at once; the second, now logged out, opens the form again.
        openLogin(main);
        logIn(main, "neda", "neda1234");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertProfile(main, "neda", "neda@example.com", LOGOUT_ROW);
    }

    @Test
    public void logOutClearsTheProfile() {
        ActivityMain main = loggedInAsAli();
        // While logged in, row 0 logs out directly without showing the form, so no pager appears.
        openLogin(main);
        assertNull(main.findViewById(R.id.fli_viewPager));
        assertProfile(main, "", "", LOGIN_ROW);
        assertFalse(Preferences.isUserLoggedIn(main));
        // A fresh activity also reads the cleared state, so the logout reached the stored
        // preferences.
        assertProfile(start(), "", "", LOGIN_ROW);
    }

    @Test
    public void nextStartShowsTheLastMember() {
        loggedInAsAli();
        // Only the stored preferences link the earlier activity to this new one.
        assertProfile(start(), "علی رضایی", "ali@example.com", LOGOUT_ROW);
    }

    private static ActivityMain start() {
        return Robolectric.buildActivity(ActivityMain.class).setup().get();
    }

    /** Drawer row 0: the login form when logged out, log out when logged in. */
    private static ActivityMain openLogin(ActivityMain main) {
        ((ListView) main.findViewById(R.id.am_listView)).performItemClick(null, 0, 0);
        // Runs the fragment transaction or the logout queued by the click before the caller looks
        // at views.
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static ActivityMain loggedInAsAli() {
        ActivityMain main = openLogin(start());
        logIn(main, "ali", "ali12345");
        // Advances past the one-second close delay so the drawer already shows the member when
        // this returns.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return main;
    }

    private static void logIn(ActivityMain main, String user, String pass) {
        ((EditText) main.findViewById(R.id.ltl_et_userName)).setText(user);
        ((EditText) main.findViewById(R.id.ltl_et_password)).setText(pass);
        main.findViewById(R.id.ltl_btn_login).performClick();
        // Empty input never reaches the server, so waiting for an answer would never finish; only
        // filled input waits for the message view.
        if (!user.isEmpty() && !pass.isEmpty())
            TestServer.waitFor(() -> main.findViewById(R.id.ltl_txt_error).getVisibility() == View.VISIBLE);
    }

    private static String logInAnswer(ActivityMain main, String user, String pass) {
        logIn(main, user, pass);
        return text(main, R.id.ltl_txt_error);
    }

    private static void register(ActivityMain main, String... fields) {
        // fields must come in this order: mobile, email, user name, password, confirmation. Fewer
        // than five values throws an ArrayIndexOutOfBoundsException.
        int[] ids = {R.id.ltr_et_mobile, R.id.ltr_et_email, R.id.ltr_et_userName, R.id.ltr_et_pass, R.id.ltr_et_passConfirm};
        for (int i = 0; i < ids.length; i++)
            ((EditText) main.findViewById(ids[i])).setText(fields[i]);
        // register does not wait; callers that expect a server answer follow it with
        // registerAnswer.
        main.findViewById(R.id.ltr_btn_register).performClick();
    }

    private static String registerAnswer(ActivityMain main) {
        TestServer.waitFor(() -> main.findViewById(R.id.ltr_txt_error).getVisibility() == View.VISIBLE);
        return text(main, R.id.ltr_txt_error);
    }

    private static void assertProfile(ActivityMain main, String fullName, String email, String row0) {
        assertEquals(fullName, text(main, R.id.am_txt_nav_fullName));
        assertEquals(email, text(main, R.id.am_txt_nav_email));
        ListView drawer = (ListView) main.findViewById(R.id.am_listView);
        assertEquals(row0, ((NavItem) drawer.getAdapter().getItem(0)).getValue());
    }

    private static String error(ActivityMain main, int id) {
        // String.valueOf turns a missing error into the text null, so an absent error fails the
        // comparison instead of throwing.
        return String.valueOf(((TextInputLayout) main.findViewById(id)).getError());
    }

    private static String text(ActivityMain main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
