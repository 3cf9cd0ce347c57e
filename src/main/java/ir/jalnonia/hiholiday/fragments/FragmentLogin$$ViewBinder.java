/*
 * Fills a FragmentLogin's view, drawable and string fields from a source view and its context, and
 * returns an unbinder that later clears the two view fields. bind creates the unbinder first. It
 * then looks up the pager and the tab layout by id, and reads two toast backgrounds and the regex
 * and toast strings through the context's resources and theme. Unbinding nulls only mViewPager and
 * mTabLayout, so the drawables and strings stay on the fragment. The unbinder holds the target
 * until unbind, and a second unbind throws IllegalStateException.
 */
package ir.jalnonia.hiholiday.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Unbinder;

import ir.jalnonia.hiholiday.R;

public class FragmentLogin$$ViewBinder<T extends FragmentLogin>
        implements butterknife.internal.ViewBinder<T> {
    /**
     * Each required lookup fails with an error naming the quoted field when the id is absent from
     * source, so the layout must contain both fli_ ids. castView then casts the found view to the
     * field's declared type.
     */
    @Override
    public Unbinder bind(butterknife.internal.Finder finder, final T target, Object source) {
        FragmentLoginUnbinder<T> unbinder = createUnbinder(target);
        target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.fli_viewPager, "field 'mViewPager'"), R.id.fli_viewPager, "field 'mViewPager'");
        target.mTabLayout = finder.castView(finder.findRequiredView(source, R.id.fli_layout_tab, "field 'mTabLayout'"), R.id.fli_layout_tab, "field 'mTabLayout'");
        // The context comes from source rather than from the target, so the resources and theme
        // used below belong to the inflated view's context. The theme is passed along so each
        // drawable is loaded for that theme.
        Context context = finder.getContext(source);
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        target.mAlertDrw = butterknife.internal.Utils.getDrawable(res, theme, R.drawable.bg_toast_alert);
        target.mInfoDrw = butterknife.internal.Utils.getDrawable(res, theme, R.drawable.bg_toast_info);
        // Strings are copied once per bind, and the fragment keeps these values until bind runs
        // again.
        target.mRegexMobileCount = res.getString(R.string.regex_mobile_character_count);
        target.mRegexMobileTypes = res.getString(R.string.regex_mobile_character_types);
        target.mRegexEmailTypes = res.getString(R.string.regex_email_character_types);
        target.mRegexUsernameCount = res.getString(R.string.regex_user_name_character_count);
        target.mRegexUsernameTypes = res.getString(R.string.regex_user_name_character_types);
        target.mRegexPasswordCount = res.getString(R.string.regex_pass_character_count);
        target.mRegexPasswordTypes = res.getString(R.string.regex_pass_character_types);
        target.mRegexPassConfEquals = res.getString(R.string.regex_pass_equals);
        target.mNoInternet = res.getString(R.string.toast_no_internet);
        target.mNotRespondServer = res.getString(R.string.toast_not_respond_server);
        target.mNotResponding = res.getString(R.string.toast_not_responding);
        target.mStrLoginSuccessful = res.getString(R.string.toast_login_successful);
        target.mStrUsernameIsWrong = res.getString(R.string.toast_user_or_pass_is_wrong);
        target.mStrAccountDisapproved = res.getString(R.string.toast_account_disapproved);
        target.mStrAccountDeactivated = res.getString(R.string.toast_account_deactivated);
        target.mStrPermissionProblem = res.getString(R.string.toast_account_permission_problem);
        target.mStrError = res.getString(R.string.toast_error_wrong);
        target.mStrRegisterSuccessful = res.getString(R.string.toast_register_successful);
        target.mStrRegisterInfoExist = res.getString(R.string.toast_register_info_exist);
        target.mStrRegisterOperationError = res.getString(R.string.toast_register_operation_error);
        return unbinder;
    }

    /**
     * Protected factory that bind calls before any lookup, so a subclass can return its own
     * unbinder type.
     */
    protected FragmentLoginUnbinder<T> createUnbinder(T target) {
        return new FragmentLoginUnbinder<>(target);
    }

    protected static class FragmentLoginUnbinder<T extends FragmentLogin>
            implements Unbinder {
        private T target;

        protected FragmentLoginUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // target doubles as the cleared flag: the first unbind sets it to null, so any later
            // call lands here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.mViewPager = null;
            target.mTabLayout = null;
            target = null;
        }
    }
}
