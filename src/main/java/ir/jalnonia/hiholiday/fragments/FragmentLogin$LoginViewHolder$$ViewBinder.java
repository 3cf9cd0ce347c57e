/*
 * Binds the six login-page views, found by their ltl_ ids in source, to a LoginViewHolder's
 * fields, and returns an unbinder that nulls those same six fields. Every lookup is required, so a
 * layout missing any of these ids makes bind fail with the field's name in the error. The unbinder
 * keeps the holder until unbind and then drops it, and calling unbind twice throws
 * IllegalStateException.
 */
package ir.jalnonia.hiholiday.fragments;

import butterknife.Unbinder;

import ir.jalnonia.hiholiday.R;

public class FragmentLogin$LoginViewHolder$$ViewBinder<T extends FragmentLogin.LoginViewHolder>
        implements butterknife.internal.ViewBinder<T> {
    @Override
    public Unbinder bind(butterknife.internal.Finder finder, final T target, Object source) {
        LoginViewHolderUnbinder<T> unbinder = createUnbinder(target);
        // Fields are assigned in this order, so a failing lookup leaves the earlier fields set and
        // the later ones untouched.
        target.mInputUsernameLogin = finder.castView(finder.findRequiredView(source, R.id.ltl_input_userName, "field 'mInputUsernameLogin'"), R.id.ltl_input_userName, "field 'mInputUsernameLogin'");
        target.mInputPasswordLogin = finder.castView(finder.findRequiredView(source, R.id.ltl_input_password, "field 'mInputPasswordLogin'"), R.id.ltl_input_password, "field 'mInputPasswordLogin'");
        target.mEtUsernameLogin = finder.castView(finder.findRequiredView(source, R.id.ltl_et_userName, "field 'mEtUsernameLogin'"), R.id.ltl_et_userName, "field 'mEtUsernameLogin'");
        target.mEtPasswordLogin = finder.castView(finder.findRequiredView(source, R.id.ltl_et_password, "field 'mEtPasswordLogin'"), R.id.ltl_et_password, "field 'mEtPasswordLogin'");
        target.mBtnLogin = finder.castView(finder.findRequiredView(source, R.id.ltl_btn_login, "field 'mBtnLogin'"), R.id.ltl_btn_login, "field 'mBtnLogin'");
        target.mTxtError = finder.castView(finder.findRequiredView(source, R.id.ltl_txt_error, "field 'mTxtError'"), R.id.ltl_txt_error, "field 'mTxtError'");
        return unbinder;
    }

    /**
     * Protected factory called first by bind, so a subclass can override it to return a different
     * unbinder.
     */
    protected LoginViewHolderUnbinder<T> createUnbinder(T target) {
        return new LoginViewHolderUnbinder<>(target);
    }

    protected static class LoginViewHolderUnbinder<T extends FragmentLogin.LoginViewHolder>
            implements Unbinder {
        private T target;

        protected LoginViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // A null target means unbind already ran.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.mInputUsernameLogin = null;
            target.mInputPasswordLogin = null;
            target.mEtUsernameLogin = null;
            target.mEtPasswordLogin = null;
            target.mBtnLogin = null;
            target.mTxtError = null;
            target = null;
        }
    }
}
