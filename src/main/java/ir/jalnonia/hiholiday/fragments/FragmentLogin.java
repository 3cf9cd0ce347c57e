/*
 * Shows a two-page login and registration screen: a ViewPager whose page 0 is the register form
 * and page 1 the login form, linked to a TabLayout and opened on login. LoginPagerAdapter inflates
 * each page and wraps it in a view holder. It attaches watchers that clear a field's error on
 * edit, plus click listeners built from the adapter. attemptLogin and attemptRegister validate the
 * form, check connectivity, open a progress dialog and start a request whose callback is
 * LoginTaskHost or RegisterFormHost. Those hosts dismiss the dialog, pass successful bodies to the
 * response handlers and show each outcome in the page's error text, while onDestroyView cancels
 * the shared call and dismisses the dialog.
 */
package ir.jalnonia.hiholiday.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import ir.jalnonia.hiholiday.HiHoliday;
import ir.jalnonia.hiholiday.R;
import ir.jalnonia.hiholiday.views.IranSansButton;
import ir.jalnonia.hiholiday.views.IranSansEditText;
import ir.jalnonia.hiholiday.views.IranSansTextView;
import ir.jalnonia.hiholiday.api.MemberApi;
import ir.jalnonia.hiholiday.database.HiHolidayDatabase;
import ir.jalnonia.hiholiday.model.member.Member;
import ir.jalnonia.hiholiday.model.member.MemberResponse;
import ir.jalnonia.hiholiday.preferences.Preferences;
import ir.jalnonia.hiholiday.util.LoginResponseHandler;
import ir.jalnonia.hiholiday.util.NetworkUtils;
import ir.jalnonia.hiholiday.util.RegisterResponseHandler;
import ir.jalnonia.hiholiday.util.UiHelper;
import okhttp3.ResponseBody;

import java.util.regex.Matcher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentLogin extends Fragment {

    /**
     * Tag
     */
    private static final String LOG_TAG = FragmentLogin.class.getSimpleName();

    /**
     * Listener
     */
    OnLoginListener listener;
    /**
     * Set in onAttach when the attaching activity implements this interface, and cleared in
     * onDetach. It stays null when the activity does not implement it, because the failed cast is
     * only tracked.
     */
    public interface OnLoginListener {
        void onLoginSuccess(Member member);
    }

    /**
     * Variables
     */
    // Context
    private Context context;
    // Activity
    private Activity activity;
    // Network call
    private Call<ResponseBody> call;
    // Progress dialog
    private ProgressDialog progressDialog;

    /**
     * Views
     */
    // View pager
    @BindView(R.id.fli_viewPager) ViewPager mViewPager;
    // Tab Layout
    @BindView(R.id.fli_layout_tab) TabLayout mTabLayout;
    // ViewHolders
    private LoginViewHolder loginHolder;
    /**
     * Both holders are null until the adapter instantiates their page, and each is replaced
     * whenever that page is built again. attemptLogin, attemptRegister, the validators and the
     * show*Error helpers all dereference them, so those need the matching page to exist first.
     */
    RegisterViewHolder registerHolder;

    /**
     * Drawables
     */
    @BindDrawable(R.drawable.bg_toast_alert) Drawable mAlertDrw;
    /**
     * Backgrounds for the error text. mInfoDrw is used for success and for the outcomes the
     * response handlers report. mAlertDrw is used for transport failures, non-2xx statuses,
     * exceptions and unknown outcomes.
     */
    @BindDrawable(R.drawable.bg_toast_info) Drawable mInfoDrw;

    /**
     * Strings
     */
    // Regex
    @BindString(R.string.regex_mobile_character_count) String mRegexMobileCount;
    /**
     * Despite their regex names, these strings are only shown as TextInputLayout error messages by
     * the validators; no pattern is built from them.
     */
    @BindString(R.string.regex_mobile_character_types) String mRegexMobileTypes;
    @BindString(R.string.regex_email_character_types) String mRegexEmailTypes;
    @BindString(R.string.regex_user_name_character_count) String mRegexUsernameCount;
    @BindString(R.string.regex_user_name_character_types) String mRegexUsernameTypes;
    @BindString(R.string.regex_pass_character_count) String mRegexPasswordCount;
    @BindString(R.string.regex_pass_character_types) String mRegexPasswordTypes;
    @BindString(R.string.regex_pass_equals) String mRegexPassConfEquals;
    // Toast
    @BindString(R.string.toast_no_internet) String mNoInternet;
    /**
     * Messages shared by both forms: mNoInternet when NetworkUtils reports no connection,
     * mNotResponding for non-2xx and unknown outcomes, and mNotRespondServer for onServerError.
     */
    @BindString(R.string.toast_not_respond_server) String mNotRespondServer;
    @BindString(R.string.toast_not_responding) String mNotResponding;
    // Login
    @BindString(R.string.toast_login_successful) String mStrLoginSuccessful;
    @BindString(R.string.toast_user_or_pass_is_wrong) String mStrUsernameIsWrong;
    @BindString(R.string.toast_account_disapproved) String mStrAccountDisapproved;
    @BindString(R.string.toast_account_deactivated) String mStrAccountDeactivated;
    @BindString(R.string.toast_account_permission_problem) String mStrPermissionProblem;
    @BindString(R.string.toast_error_wrong) String mStrError;
    // Register
    @BindString(R.string.toast_register_successful) String mStrRegisterSuccessful;
    @BindString(R.string.toast_register_info_exist) String mStrRegisterInfoExist;
    @BindString(R.string.toast_register_operation_error) String mStrRegisterOperationError;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // activity is captured here for onViewCreated, which builds the pager adapter from it.
        try {
            activity = getActivity();
        }
        catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = null;

        try {
            // If inflate or bind throws, the exception is tracked and the still-null view is
            // returned. context is assigned last, so it also stays null when bind fails.
            view = inflater.inflate(R.layout.fragment_login, container, false);

            // One bind fills the two views, both drawables and all the strings declared above.
            ButterKnife.bind(this, view);

            context = getContext();
        }
        catch (Exception e) {
            HiHoliday.trackException(e);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            // Position 1 is the login page, so the screen opens on login, and page 0 is register.
            // The adapter is built with the activity stored in onCreate rather than with context.
            mViewPager.setAdapter(new LoginPagerAdapter(activity));
            mViewPager.setCurrentItem(1);

            // setupWithViewPager creates one tab per adapter page, two here, so getTabAt(0) and
            // getTabAt(1) exist. The custom tab views are set afterwards because that call
            // rebuilds the tabs from the adapter.
            mTabLayout.setupWithViewPager(mViewPager);
            mTabLayout.getTabAt(0).setCustomView(R.layout.layout_tab_register_text);
            mTabLayout.getTabAt(1).setCustomView(R.layout.layout_tab_login_text);
        }
        catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reports the screen under the class's simple name every time onResume runs.
        HiHoliday.trackScreen(LOG_TAG);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Only an activity is cast; for any other context the listener keeps its previous value.
        if (context instanceof Activity) {
            try {
                listener = (OnLoginListener) context;
            }
            catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped here, not with the view: a view rebuilt from the back stack still needs it.
        listener = null;
    }

    /**
     * Cancels any pending request and closes the progress dialog. After the cancel, the callbacks'
     * onFailure sees isCanceled() and leaves the views alone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        try {
            if (call != null) {
                call.cancel();
            }

            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
        catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    /**
     * Switches pages from outside the pager: 0 shows the register form and 1 the login form. If
     * called before the views are bound, mViewPager is null and the resulting exception is only
     * tracked, so nothing changes.
     */
    public void selectTab(int pos) {
        try {
            mViewPager.setCurrentItem(pos);
        }
        catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    /**
     * Shows a message in the login page's error text, for failures and also for the success
     * message, with the drawable choosing the background. It needs loginHolder, so it throws when
     * the login page has not been built yet.
     */
    private void showLoginError(String message, Drawable drawable) {
        loginHolder.mTxtError.setVisibility(View.VISIBLE);
        loginHolder.mTxtError.setText(message);
        loginHolder.mTxtError.setBackgroundDrawable(drawable);
    }

    /**
     * Same as showLoginError for the register page's error text, and it needs registerHolder to
     * exist.
     */
    private void showRegisterError(String message, Drawable drawable) {
        registerHolder.mTxtError.setVisibility(View.VISIBLE);
        registerHolder.mTxtError.setText(message);
        registerHolder.mTxtError.setBackgroundDrawable(drawable);
    }

    /**
     * *************************************
     * login
     * **************************************
     */
    class LoginTaskHost implements LoginResponseHandler.LoginListener, Callback<ResponseBody> {
        // The outer fragment, reached through this host by LoginResultPoster.
        final FragmentLogin fragment = FragmentLogin.this;

        /**
         * Private, so only FragmentLogin creates hosts. attemptLogin makes a new one per request,
         * and it serves as both the Retrofit callback and the response handler's listener.
         */
        private LoginTaskHost() {
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            try {
                // The dialog is dismissed first so it closes on every response path, including
                // non-2xx statuses and exceptions thrown later in this block.
                progressDialog.dismiss();

                if (response.isSuccessful()) {
                    // A 2xx response goes to LoginResponseHandler with this host as its
                    // LoginListener; any other status shows mNotResponding.
                    new LoginResponseHandler(response, this);
                }
                else {
                    showLoginError(mNotResponding, mAlertDrw);
                }
            }
            catch (Exception e) {
                HiHoliday.trackException(e);
                // The fallback message is inline unicode text rather than a string resource.
                showLoginError("\u0644\u0637\u0641\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f", mAlertDrw);
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            try {
                // A call cancelled in onDestroyView also ends up here. The check keeps the dialog and views of
                // a detached fragment untouched.
                if (!call.isCanceled()) {
                    progressDialog.dismiss();
                    showLoginError(mStrError, mAlertDrw);
                }
            }
            catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }

        @Override
        public void onSuccess(MemberResponse memberResponse) {

            try {
                Preferences.setUserLoggedIn(context, true);

                HiHolidayDatabase db = new HiHolidayDatabase(context);
                // The database keeps one member row here. With none stored, the response's member
                // is inserted; otherwise the last member's row is overwritten only when the
                // usernames differ. Example: with userA stored, logging in as userA writes
                // nothing, while logging in as userB updates the row found by userA's member id
                // with userB's data.
                Member member = db.getLastMember();

                if (member == null) {
                    db.insertMember(memberResponse.getMember());
                }
                else {
                    if (!member.getUsername().equals(memberResponse.getMember().getUsername())) {
                        db.updateMember(member.getMemberId(), memberResponse.getMember());
                    }
                }

                // Success reuses the error text with the info background, and also raises a toast.
                showLoginError(mStrLoginSuccessful, mInfoDrw);
                UiHelper.showToast(context, mStrLoginSuccessful, Toast.LENGTH_SHORT);

                // Defers LoginResultPoster by 1000 ms on the pager's message queue, so it runs on
                // the UI thread after the success message is shown. It receives this host and the
                // open database helper.
                mViewPager.postDelayed(new LoginResultPoster(this, db), 1000);
            }
            catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }

        /**
         * The LoginListener outcomes from here on only change the error text; none dismisses the
         * dialog, which onResponse already did.
         */
        @Override
        public void onWrongCredentials() {
            showLoginError(mStrUsernameIsWrong, mInfoDrw);
        }

        @Override
        public void onNotApproved() {
            showLoginError(mStrAccountDisapproved, mInfoDrw);
        }

        @Override
        public void onDeactivated() {
            showLoginError(mStrAccountDeactivated, mInfoDrw);
        }

        @Override
        public void onPermissionDenied() {
            showLoginError(mStrPermissionProblem, mInfoDrw);
        }

        @Override
        public void onServerError() {
            showLoginError(mNotRespondServer, mInfoDrw);
        }

        @Override
        public void onUnknownError() {
            // An unknown outcome uses the alert background, unlike the other outcomes above.
            showLoginError(mNotResponding, mAlertDrw);
        }
    }


    /**
     * **************************************************
     * ViewPager Adapter
     * ***************************************************
     */
    public class LoginPagerAdapter extends PagerAdapter {
        // The outer fragment, reached through this host by LoginActionClick and LoginRegisterClick.
        final FragmentLogin fragment = FragmentLogin.this;

        /**
         * Context
         */
        private Context context;

        /**
         * The adapter keeps its own context, which shadows the fragment's context field. All page
         * inflation uses this one, the activity from onCreate.
         */
        LoginPagerAdapter(Context context) {
            try {
                this.context = context;
            }
            catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            ViewGroup layout = null;

            try {
                LayoutInflater inflater = LayoutInflater.from(context);
                // Position 0 inflates the register layout and every other position the login
                // layout. getCount returns 2, so the positions are 0 and 1.
                if (position == 0) {
                    layout = (ViewGroup) inflater.inflate(R.layout.layout_tab_register, container, false);
                }
                else {
                    layout = (ViewGroup) inflater.inflate(R.layout.layout_tab_login, container, false);
                }

                // The page is added to the container before its holder is built. The same layout
                // is returned as the page key, which isViewFromObject compares by identity.
                container.addView(layout);

                if (position == 0) {
                    // Building the page again replaces registerHolder with one bound to the new
                    // views, so attemptRegister always reads the fields of the most recently
                    // instantiated register page.
                    registerHolder = new RegisterViewHolder(layout);
                    // On text changed listener
                    registerHolder.mEtMobileRegister.addTextChangedListener(new MobileWatcher(registerHolder.mInputMobileRegister));
                    registerHolder.mEtEmailRegister.addTextChangedListener(new EmailWatcher(registerHolder.mInputEmailRegister));
                    registerHolder.mEtUserNameRegister.addTextChangedListener(new UserNameWatcher(registerHolder.mInputUserNameRegister));
                    registerHolder.mEtPassRegister.addTextChangedListener(new PassWatcher(registerHolder.mInputPassRegister));
                    registerHolder.mEtPassConfirmRegister.addTextChangedListener(new PassConfirmWatcher(registerHolder.mInputPassConfirmRegister));
                    // On click listener
                    registerHolder.mBtnRegister.setOnClickListener(new LoginRegisterClick(this));
                }
                else {
                    // Same wiring for the login page, replacing loginHolder each time the page is
                    // built.
                    loginHolder = new LoginViewHolder(layout);
                    // On text changed listener
                    loginHolder.mEtUsernameLogin.addTextChangedListener(new LoginUsernameWatcher(loginHolder.mInputUsernameLogin));
                    loginHolder.mEtPasswordLogin.addTextChangedListener(new LoginPasswordWatcher(loginHolder.mInputPasswordLogin));
                    // On click listener
                    loginHolder.mBtnLogin.setOnClickListener(new LoginActionClick(this));
                }
            }
            catch (Exception e) {
                HiHoliday.trackException(e);
            }

            // If inflation fails, the exception is only tracked and null is returned as the page
            // object.
            return layout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            try {
                // object is the layout returned by instantiateItem, so removing it undoes the
                // addView there. The holder field still refers to the removed views until the page
                // is built again.
                container.removeView((View) object);
            }
            catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * *******************************************************************
     * Register Host
     * *******************************************************************
     */
    class RegisterFormHost implements RegisterResponseHandler.RegisterListener, Callback<ResponseBody> {
        // The outer fragment, reached through this host by LoginRegisterSubmit.
        final FragmentLogin fragment = FragmentLogin.this;

        /**
         * Private like LoginTaskHost: attemptRegister creates one per request, to act as both
         * callback and RegisterListener.
         */
        private RegisterFormHost() {
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            try {
                progressDialog.dismiss();

                if (response.isSuccessful()) {
                    // Same flow as LoginTaskHost.onResponse: a 2xx response goes to
                    // RegisterResponseHandler with this host as listener, and other statuses show
                    // mNotResponding.
                    new RegisterResponseHandler(response, this);
                }
                else {
                    showRegisterError(mNotResponding, mAlertDrw);
                }
            }
            catch (Exception e) {
                HiHoliday.trackException(e);
                showRegisterError("\u0644\u0637\u0641\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f", mAlertDrw);
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {

            try {
                // Skips UI updates for a call cancelled in onDestroyView.
                if (!call.isCanceled()) {
                    progressDialog.dismiss();
                    showRegisterError(mStrError, mAlertDrw);
                }
            }
            catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }

        @Override
        public void onRegisterSuccessful() {
            try {
                // Success is shown in the register error text with the info background and as a
                // toast. LoginRegisterSubmit, given this host, then runs on the UI thread about
                // 1000 ms later.
                showRegisterError(mStrRegisterSuccessful, mInfoDrw);
                UiHelper.showToast(context, mStrRegisterSuccessful, Toast.LENGTH_SHORT);
                mViewPager.postDelayed(new LoginRegisterSubmit(this), 1000);
            }
            catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }

        @Override
        public void onMobileExists() {
            // The mobile, email and username outcomes use inline unicode messages, while the
            // remaining outcomes use string resources. Every register outcome except
            // onUnknownError uses the info background.
            showRegisterError("\u0627\u06cc\u0646 \u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0642\u0628\u0644\u0627 \u062b\u0628\u062a \u0634\u062f\u0647 \u0627\u0633\u062a", mInfoDrw);
        }

        @Override
        public void onMobileInvalid() {
            showRegisterError("\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0645\u0639\u062a\u0628\u0631 \u0646\u0645\u06cc \u0628\u0627\u0634\u062f", mInfoDrw);
        }

        @Override
        public void onEmailExists() {
            showRegisterError("\u0627\u06cc\u0645\u06cc\u0644 \u0648\u0627\u0631\u062f\u0634\u062f\u0647 \u0642\u0628\u0644\u0627 \u062b\u0628\u062a \u0634\u062f\u0647 \u0627\u0633\u062a", mInfoDrw);
        }

        @Override
        public void onEmailInvalid() {
            showRegisterError("\u0627\u06cc\u0645\u06cc\u0644 \u0646\u0627\u0645\u0639\u062a\u0628\u0631 \u0645\u06cc \u0628\u0627\u0634\u062f", mInfoDrw);
        }

        @Override
        public void onUsernameExists() {
            showRegisterError("\u0627\u06cc\u0646 \u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0648\u062c\u0648\u062f \u062f\u0627\u0631\u062f \u0644\u0637\u0641\u0627 \u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u062f\u06cc\u06af\u0631\u06cc \u062f\u0631 \u0646\u0638\u0631 \u0628\u06af\u06cc\u0631\u06cc\u062f", mInfoDrw);
        }

        @Override
        public void onUsernameNotLatin() {
            showRegisterError("\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0631\u0627 \u0628\u0635\u0648\u0631\u062a \u0644\u0627\u062a\u06cc\u0646 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f", mInfoDrw);
        }

        @Override
        public void onRegisterInfoExists() {
            showRegisterError(mStrRegisterInfoExist, mInfoDrw);
        }

        @Override
        public void onRegisterOperationError() {
            showRegisterError(mStrRegisterOperationError, mInfoDrw);
        }

        @Override
        public void onServerError() {
            showRegisterError(mNotRespondServer, mInfoDrw);
        }

        @Override
        public void onUnknownError() {
            showRegisterError(mNotResponding, mAlertDrw);
        }
    }

    /**
     * Clears the previous message, then validates the username before the password. The &&
     * short-circuits, so with both fields empty only the username error shows until it is filled.
     * Valid input without a connection just shows the no-internet toast. Otherwise the dialog
     * opens and the request starts, and call holds only the most recent request, which is the one
     * onDestroyView cancels. The raw field texts are sent, including any surrounding spaces the
     * validators ignore through trim.
     */
    final void attemptLogin() {
        try {
            loginHolder.mTxtError.setVisibility(View.GONE);

            String username = loginHolder.mEtUsernameLogin.getText().toString();
            String password = loginHolder.mEtPasswordLogin.getText().toString();

            if (validateLoginUsername(username) && validateLoginPassword(password)) {
                if (NetworkUtils.isConnected(context)) {
                    // The dialog is kept in a field so both callbacks and onDestroyView can dismiss it.
                    progressDialog = UiHelper.showProgressDialog(context, R.layout.layout_progress_dialog_send);

                    // Run the asynchronous task
                    call = MemberApi.login(username, password, new LoginTaskHost());
                }
                else {
                    UiHelper.showToast(context, mNoInternet, Toast.LENGTH_SHORT);
                }
            }
        }
        catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    // Username validation
    private boolean validateLoginUsername(String username) {

        boolean validated = false;

        try {
            // Only blank input after trimming is rejected, so any non-blank username passes, and
            // on failure mRegexUsernameCount becomes the error message. An exception, such as a
            // missing holder, is tracked and reported as not valid.
            if (TextUtils.isEmpty(username.trim())) {
                loginHolder.mInputUsernameLogin.setErrorEnabled(true);
                loginHolder.mInputUsernameLogin.setError(mRegexUsernameCount);
            }
            else {
                loginHolder.mInputUsernameLogin.setErrorEnabled(false);
                loginHolder.mInputUsernameLogin.refreshDrawableState();

                validated = true;
            }
        }
        catch (Exception e) {
            HiHoliday.trackException(e);
        }

        return validated;
    }

    // Password validation
    private boolean validateLoginPassword(String password) {

        boolean validated = false;

        try {
            // Same blank check for the password: "   " fails, while " a " passes and is later sent
            // untrimmed.
            if (TextUtils.isEmpty(password.trim())) {
                loginHolder.mInputPasswordLogin.setErrorEnabled(true);
                loginHolder.mInputPasswordLogin.setError(mRegexPasswordCount);
            }
            else {
                loginHolder.mInputPasswordLogin.setErrorEnabled(false);
                loginHolder.mInputPasswordLogin.refreshDrawableState();

                validated = true;
            }
        }
        catch (Exception e) {
            HiHoliday.trackException(e);
        }

        return validated;
    }

    /**
     * Validation runs mobile, email, username, password and confirmation in that order, and stops
     * at the first failure, so only that field shows an error. The switch's checked state goes to
     * the request as enabled, along with a fixed description string. As in attemptLogin, a missing
     * connection only shows a toast, and call keeps the new request so onDestroyView can cancel
     * it.
     */
    final void attemptRegister() {

        try {
            registerHolder.mTxtError.setVisibility(View.GONE);

            String mobile = registerHolder.mEtMobileRegister.getText().toString();
            String email = registerHolder.mEtEmailRegister.getText().toString();
            String username = registerHolder.mEtUserNameRegister.getText().toString();
            String password = registerHolder.mEtPassRegister.getText().toString();
            String passConfirm = registerHolder.mEtPassConfirmRegister.getText().toString();
            boolean enabled = registerHolder.mSwitch.isChecked();

            if (validateMobile(mobile) && validateEmail(email) && validateRegisterUsername(username) && validateRegisterPassword(password) && validatePasswordConfirm(passConfirm)) {
                if (NetworkUtils.isConnected(context)) {
                    progressDialog = UiHelper.showProgressDialog(context, R.layout.layout_progress_dialog_send);

                    // Run the asynchronous task
                    call = MemberApi.register(username, password, mobile, email, enabled, "MOBILE DESCRIPTION", new RegisterFormHost());
                }
                else {
                    UiHelper.showToast(context, mNoInternet, Toast.LENGTH_SHORT);
                }
            }
        }
        catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    // Mobile validation
    private boolean validateMobile(String mobile) {

        boolean validated = false;

        try {
            Matcher matcher = Patterns.PHONE.matcher(mobile);

            // The length check runs before the pattern, so the count message wins for wrong
            // lengths. Example: a 10-digit number gets mRegexMobileCount, an 11-character value
            // made of letters passes the length check but fails Patterns.PHONE and gets
            // mRegexMobileTypes, and 11 digits pass both. Unlike the other fields, mobile is not
            // trimmed.
            if (mobile.length() != 11) {
                registerHolder.mInputMobileRegister.setErrorEnabled(true);
                registerHolder.mInputMobileRegister.setError(mRegexMobileCount);
            }
            else if (!matcher.matches()) {
                registerHolder.mInputMobileRegister.setErrorEnabled(true);
                registerHolder.mInputMobileRegister.setError(mRegexMobileTypes);
            }
            else {
                registerHolder.mInputMobileRegister.setErrorEnabled(false);
                registerHolder.mInputMobileRegister.refreshDrawableState();

                validated = true;
            }
        }
        catch (Exception e) {
            HiHoliday.trackException(e);
        }

        return validated;
    }

    // Email validation
    private boolean validateEmail(String email) {

        boolean validated = false;

        try {
            Matcher matcher = Patterns.EMAIL_ADDRESS.matcher(email);

            // An empty email is accepted with its error cleared. A value of only spaces has a
            // nonzero length, so it reaches the pattern and is rejected.
            if (email.length() == 0) {
                registerHolder.mInputEmailRegister.setErrorEnabled(false);
                registerHolder.mInputEmailRegister.refreshDrawableState();

                // Email is optional
                validated = true;
            }
            else if (!matcher.matches()) {
                registerHolder.mInputEmailRegister.setErrorEnabled(true);
                registerHolder.mInputEmailRegister.setError(mRegexEmailTypes);
            }
            else {
                registerHolder.mInputEmailRegister.setErrorEnabled(false);
                registerHolder.mInputEmailRegister.refreshDrawableState();

                validated = true;
            }
        }
        catch (Exception e) {
            HiHoliday.trackException(e);
        }

        return validated;
    }

    // Username validation
    private boolean validateRegisterUsername(String username) {

        boolean validated = false;

        try {
            // The registration username gets the same blank-only check as login, again with
            // mRegexUsernameCount as the message.
            if (TextUtils.isEmpty(username.trim())) {
                registerHolder.mInputUserNameRegister.setErrorEnabled(true);
                registerHolder.mInputUserNameRegister.setError(mRegexUsernameCount);
            }
            else {
                registerHolder.mInputUserNameRegister.setErrorEnabled(false);
                registerHolder.mInputUserNameRegister.refreshDrawableState();

                validated = true;
            }
        }
        catch (Exception e) {
            HiHoliday.trackException(e);
        }

        return validated;
    }

    // Password validation
    private boolean validateRegisterPassword(String password) {
        boolean validated = false;

        try {
            // Same blank-only check for the registration password, with mRegexPasswordCount as the
            // message.
            if (TextUtils.isEmpty(password.trim())) {
                registerHolder.mInputPassRegister.setErrorEnabled(true);
                registerHolder.mInputPassRegister.setError(mRegexPasswordCount);
            }
            else {
                registerHolder.mInputPassRegister.setErrorEnabled(false);
                registerHolder.mInputPassRegister.refreshDrawableState();

                validated = true;
            }
        }
        catch (Exception e) {
            HiHoliday.trackException(e);
        }

        return validated;
    }

    // Password confirmation validation
    private boolean validatePasswordConfirm(String passwordConfirm) {
        boolean validated = false;

        try {
            // A blank confirmation gets the count message; otherwise it must equal the password
            // field's current text exactly, case and spaces included. Example: password "abc" with
            // confirmation "abc " fails with mRegexPassConfEquals. Because validation stops at the
            // first failure, this runs only after the password itself has passed.
            if (TextUtils.isEmpty(passwordConfirm.trim())) {
                registerHolder.mInputPassConfirmRegister.setErrorEnabled(true);
                registerHolder.mInputPassConfirmRegister.setError(mRegexPasswordCount);
            }
            else if (!passwordConfirm.equals(registerHolder.mEtPassRegister.getText().toString())) {
                registerHolder.mInputPassConfirmRegister.setErrorEnabled(true);
                registerHolder.mInputPassConfirmRegister.setError(mRegexPassConfEquals);
            }
            else {
                registerHolder.mInputPassConfirmRegister.setErrorEnabled(false);
                registerHolder.mInputPassConfirmRegister.refreshDrawableState();

                validated = true;
            }
        }
        catch (Exception e) {
            HiHoliday.trackException(e);
        }

        return validated;
    }

    /**
     * Clears the login username field's error on every edit, so a message set by validation
     * disappears as soon as the user types and returns only on the next attempt. The seven watcher
     * classes, this one included, share this body and differ only in the layout they receive; only
     * afterTextChanged acts.
     */
    public class LoginUsernameWatcher implements TextWatcher {

        private TextInputLayout inputLayout;

        public LoginUsernameWatcher(TextInputLayout inputLayout) {
            try {
                this.inputLayout = inputLayout;
            }
            catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Nothing
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Nothing
        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                inputLayout.setError(null);
                inputLayout.setErrorEnabled(false);
                inputLayout.refreshDrawableState();
            }
            catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }
    }


    /**
     * Attached to the login password field, and clears its error on each edit as
     * LoginUsernameWatcher does.
     */
    public class LoginPasswordWatcher implements TextWatcher {

        private TextInputLayout inputLayout;

        public LoginPasswordWatcher(TextInputLayout inputLayout) {
            try {
                this.inputLayout = inputLayout;
            }
            catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Nothing
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Nothing
        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                inputLayout.setError(null);
                inputLayout.setErrorEnabled(false);
                inputLayout.refreshDrawableState();
            }
            catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }
    }

    /**
     * Attached to the registration mobile field by the adapter, and clears its error on each edit.
     */
    public class MobileWatcher implements TextWatcher {

        private TextInputLayout inputLayout;

        public MobileWatcher(TextInputLayout inputLayout) {
            try {
                this.inputLayout = inputLayout;
            }
            catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Nothing
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Nothing
        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                inputLayout.setError(null);
                inputLayout.setErrorEnabled(false);
                inputLayout.refreshDrawableState();
            }
            catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }
    }

    /**
     * Attached to the registration email field, and clears its error on each edit.
     */
    public class EmailWatcher implements TextWatcher {

        private TextInputLayout inputLayout;

        public EmailWatcher(TextInputLayout inputLayout) {
            try {
                this.inputLayout = inputLayout;
            }
            catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Nothing
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Nothing
        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                inputLayout.setError(null);
                inputLayout.setErrorEnabled(false);
                inputLayout.refreshDrawableState();
            }
            catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }
    }

    /**
     * Attached to the registration username field, and clears its error on each edit.
     */
    public class UserNameWatcher implements TextWatcher {

        private TextInputLayout inputLayout;

        public UserNameWatcher(TextInputLayout inputLayout) {
            try {
                this.inputLayout = inputLayout;
            }
            catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Nothing
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Nothing
        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                inputLayout.setError(null);
                inputLayout.setErrorEnabled(false);
                inputLayout.refreshDrawableState();
            }
            catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }
    }

    /**
     * Attached to the registration password field, and clears only that field's error on each
     * edit.
     */
    public class PassWatcher implements TextWatcher {

        private TextInputLayout inputLayout;

        public PassWatcher(TextInputLayout inputLayout) {
            try {
                this.inputLayout = inputLayout;
            }
            catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Nothing
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Nothing
        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                inputLayout.setError(null);
                inputLayout.setErrorEnabled(false);
                inputLayout.refreshDrawableState();
            }
            catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }
    }

    /**
     * Clears only the confirmation field's error. Editing the password field does not clear a
     * mismatch error shown here, which stays until this field changes or the next attempt runs.
     */
    public class PassConfirmWatcher implements TextWatcher {

        private TextInputLayout inputLayout;

        public PassConfirmWatcher(TextInputLayout inputLayout) {
            try {
                this.inputLayout = inputLayout;
            }
            catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Nothing
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Nothing
        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                inputLayout.setError(null);
                inputLayout.setErrorEnabled(false);
                inputLayout.refreshDrawableState();
            }
            catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }
    }

    /**
     * Static, so a holder keeps references only to its page's views and not to the fragment.
     * ButterKnife.bind in the constructor fills its six fields through
     * LoginViewHolder$$ViewBinder.
     */
    public static class LoginViewHolder {

        // Text Input
        @BindView(R.id.ltl_input_userName) TextInputLayout mInputUsernameLogin;
        @BindView(R.id.ltl_input_password) TextInputLayout mInputPasswordLogin;
        // Edit text
        @BindView(R.id.ltl_et_userName) IranSansEditText mEtUsernameLogin;
        @BindView(R.id.ltl_et_password) IranSansEditText mEtPasswordLogin;
        // Buttons
        @BindView(R.id.ltl_btn_login) IranSansButton mBtnLogin;
        // Error text
        @BindView(R.id.ltl_txt_error) IranSansTextView mTxtError;

        /**
         * A failed bind is only tracked and can leave some fields null, and the adapter's listener
         * wiring then fails and is tracked too.
         */
        public LoginViewHolder(View v) {
            try {
                ButterKnife.bind(this, v);
            }
            catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }
    }

    /**
     * Static holder for the register page's thirteen views. The adapter uses them to attach
     * watchers and the click listener, and attemptRegister reads their text and the switch state.
     */
    public static class RegisterViewHolder {

        // Text Input
        @BindView(R.id.ltr_input_mobile) TextInputLayout mInputMobileRegister;
        @BindView(R.id.ltr_input_email) TextInputLayout mInputEmailRegister;
        @BindView(R.id.ltr_input_userName) TextInputLayout mInputUserNameRegister;
        @BindView(R.id.ltr_input_pass) TextInputLayout mInputPassRegister;
        @BindView(R.id.ltr_input_passConfirm) TextInputLayout mInputPassConfirmRegister;
        // Edit text
        @BindView(R.id.ltr_et_mobile) IranSansEditText mEtMobileRegister;
        @BindView(R.id.ltr_et_email) IranSansEditText mEtEmailRegister;
        @BindView(R.id.ltr_et_userName) IranSansEditText mEtUserNameRegister;
        @BindView(R.id.ltr_et_pass) IranSansEditText mEtPassRegister;
        @BindView(R.id.ltr_et_passConfirm) IranSansEditText mEtPassConfirmRegister;
        // Switch
        @BindView(R.id.ltr_switch) SwitchCompat mSwitch;
        // Buttons
        @BindView(R.id.ltr_btn_register) IranSansButton mBtnRegister;
        // Error text
        @BindView(R.id.ltr_txt_error) IranSansTextView mTxtError;

        public RegisterViewHolder(View v) {
            try {
                ButterKnife.bind(this, v);
            }
            catch (Exception e) {
                HiHoliday.trackException(e);
            }
        }
    }
}
