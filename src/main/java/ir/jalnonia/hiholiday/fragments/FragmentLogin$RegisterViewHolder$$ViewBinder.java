/*
 * Binds the thirteen registration-page views, found by their ltr_ ids in source, to a
 * RegisterViewHolder's fields: five input layouts, five edit texts, the switch, the register
 * button and the error text. bind returns an unbinder created before any lookup. unbind nulls
 * exactly the same thirteen fields and then releases the holder. Every lookup is required, so the
 * layout must carry all these ids or bind fails naming the missing field. A second unbind throws
 * IllegalStateException because the first one clears target.
 */
package ir.jalnonia.hiholiday.fragments;

import butterknife.Unbinder;

import ir.jalnonia.hiholiday.R;

public class FragmentLogin$RegisterViewHolder$$ViewBinder<T extends FragmentLogin.RegisterViewHolder>
        implements butterknife.internal.ViewBinder<T> {
    @Override
    public Unbinder bind(butterknife.internal.Finder finder, final T target, Object source) {
        // The unbinder is created before the lookups, but if a lookup throws it is never returned
        // and the caller gets only the exception.
        RegisterViewHolderUnbinder<T> unbinder = createUnbinder(target);
        target.mInputMobileRegister = finder.castView(finder.findRequiredView(source, R.id.ltr_input_mobile, "field 'mInputMobileRegister'"), R.id.ltr_input_mobile, "field 'mInputMobileRegister'");
        target.mInputEmailRegister = finder.castView(finder.findRequiredView(source, R.id.ltr_input_email, "field 'mInputEmailRegister'"), R.id.ltr_input_email, "field 'mInputEmailRegister'");
        target.mInputUserNameRegister = finder.castView(finder.findRequiredView(source, R.id.ltr_input_userName, "field 'mInputUserNameRegister'"), R.id.ltr_input_userName, "field 'mInputUserNameRegister'");
        target.mInputPassRegister = finder.castView(finder.findRequiredView(source, R.id.ltr_input_pass, "field 'mInputPassRegister'"), R.id.ltr_input_pass, "field 'mInputPassRegister'");
        target.mInputPassConfirmRegister = finder.castView(finder.findRequiredView(source, R.id.ltr_input_passConfirm, "field 'mInputPassConfirmRegister'"), R.id.ltr_input_passConfirm, "field 'mInputPassConfirmRegister'");
        // The edit texts are bound separately from their TextInputLayouts: the fragment reads text
        // from these and shows errors on the layouts.
        target.mEtMobileRegister = finder.castView(finder.findRequiredView(source, R.id.ltr_et_mobile, "field 'mEtMobileRegister'"), R.id.ltr_et_mobile, "field 'mEtMobileRegister'");
        target.mEtEmailRegister = finder.castView(finder.findRequiredView(source, R.id.ltr_et_email, "field 'mEtEmailRegister'"), R.id.ltr_et_email, "field 'mEtEmailRegister'");
        target.mEtUserNameRegister = finder.castView(finder.findRequiredView(source, R.id.ltr_et_userName, "field 'mEtUserNameRegister'"), R.id.ltr_et_userName, "field 'mEtUserNameRegister'");
        target.mEtPassRegister = finder.castView(finder.findRequiredView(source, R.id.ltr_et_pass, "field 'mEtPassRegister'"), R.id.ltr_et_pass, "field 'mEtPassRegister'");
        target.mEtPassConfirmRegister = finder.castView(finder.findRequiredView(source, R.id.ltr_et_passConfirm, "field 'mEtPassConfirmRegister'"), R.id.ltr_et_passConfirm, "field 'mEtPassConfirmRegister'");
        // The switch's checked state is what the fragment sends as the register request's enabled
        // flag.
        target.mSwitch = finder.castView(finder.findRequiredView(source, R.id.ltr_switch, "field 'mSwitch'"), R.id.ltr_switch, "field 'mSwitch'");
        target.mBtnRegister = finder.castView(finder.findRequiredView(source, R.id.ltr_btn_register, "field 'mBtnRegister'"), R.id.ltr_btn_register, "field 'mBtnRegister'");
        target.mTxtError = finder.castView(finder.findRequiredView(source, R.id.ltr_txt_error, "field 'mTxtError'"), R.id.ltr_txt_error, "field 'mTxtError'");
        return unbinder;
    }

    protected RegisterViewHolderUnbinder<T> createUnbinder(T target) {
        return new RegisterViewHolderUnbinder<>(target);
    }

    /**
     * Static nested class, so it holds only the holder passed in and no reference to the binder.
     */
    protected static class RegisterViewHolderUnbinder<T extends FragmentLogin.RegisterViewHolder>
            implements Unbinder {
        private T target;

        protected RegisterViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // target is this unbinder's only state, and it is null exactly when unbind has already
            // run.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.mInputMobileRegister = null;
            target.mInputEmailRegister = null;
            target.mInputUserNameRegister = null;
            target.mInputPassRegister = null;
            target.mInputPassConfirmRegister = null;
            target.mEtMobileRegister = null;
            target.mEtEmailRegister = null;
            target.mEtUserNameRegister = null;
            target.mEtPassRegister = null;
            target.mEtPassConfirmRegister = null;
            target.mSwitch = null;
            target.mBtnRegister = null;
            target.mTxtError = null;
            target = null;
        }
    }
}
