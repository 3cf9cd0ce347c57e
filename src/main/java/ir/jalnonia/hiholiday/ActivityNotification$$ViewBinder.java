/*
 * Binds five required views of an ActivityNotification to its fields by resource id and sets no
 * listeners. The unbinder returned by bind holds only the target and nulls those same five fields
 * when unbind is called. bind needs the target's layout to be inflated first, and a second unbind
 * throws.
 */
package ir.jalnonia.hiholiday;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ActivityNotification$$ViewBinder<T extends ActivityNotification> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Made before the views are bound and returned unchanged, because there are no listener
        // views to record on it.
        NotificationUnbinder<T> unbinder = createUnbinder(target);
        // Throws if the id is missing or the view does not match the field's type, and the quoted
        // text names the field.
        target.mTxtSubject = finder.castView(finder.findRequiredView(source, R.id.an_txt_subject, "field 'mTxtSubject'"), R.id.an_txt_subject, "field 'mTxtSubject'");
        target.mTxtAbstract = finder.castView(finder.findRequiredView(source, R.id.an_txt_abstract, "field 'mTxtAbstract'"), R.id.an_txt_abstract, "field 'mTxtAbstract'");
        target.mTxtDesc = finder.castView(finder.findRequiredView(source, R.id.an_txt_desc, "field 'mTxtDesc'"), R.id.an_txt_desc, "field 'mTxtDesc'");
        target.mImgSrc = finder.castView(finder.findRequiredView(source, R.id.an_img_src, "field 'mImgSrc'"), R.id.an_img_src, "field 'mImgSrc'");
        target.mProgressBar = finder.castView(finder.findRequiredView(source, R.id.an_progress, "field 'mProgressBar'"), R.id.an_progress, "field 'mProgressBar'");
        return unbinder;
    }

    /**
     * Overridable hook that decides the unbinder type returned by bind.
     */
    protected NotificationUnbinder<T> createUnbinder(T target) {
        return new NotificationUnbinder(target);
    }

    protected static class NotificationUnbinder<T extends ActivityNotification> implements Unbinder {
        private T target;

        protected NotificationUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // A null target means unbind already ran, so a repeat call fails here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.mTxtSubject = null;
            target.mTxtAbstract = null;
            target.mTxtDesc = null;
            target.mImgSrc = null;
            target.mProgressBar = null;
            // Clearing the target marks these bindings as released.
            target = null;
        }
    }
}
