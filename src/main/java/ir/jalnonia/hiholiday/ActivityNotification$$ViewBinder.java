package ir.jalnonia.hiholiday;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.a.c_2;
import butterknife.a.h;

import ir.jalnonia.hiholiday.views.IranSansTextView;

/**
 * Binds only fields for ActivityNotification. No click listeners are attached, so the unbinder
 * holds just the target.
 */
public class ActivityNotification$$ViewBinder<T extends ActivityNotification> implements h<T> {
    @Override
    public Unbinder a(c_2 finder, T target, Object source) {
        NotificationUnbinder<T> unbinder = createUnbinder(target);
        target.mTxtSubject = (IranSansTextView) finder.a((View) finder.a(source, R.id.an_txt_subject, "field 'mTxtSubject'"), R.id.an_txt_subject, "field 'mTxtSubject'");
        target.mTxtAbstract = (IranSansTextView) finder.a((View) finder.a(source, R.id.an_txt_abstract, "field 'mTxtAbstract'"), R.id.an_txt_abstract, "field 'mTxtAbstract'");
        target.mTxtDesc = (IranSansTextView) finder.a((View) finder.a(source, R.id.an_txt_desc, "field 'mTxtDesc'"), R.id.an_txt_desc, "field 'mTxtDesc'");
        target.mImgSrc = (AppCompatImageView) finder.a((View) finder.a(source, R.id.an_img_src, "field 'mImgSrc'"), R.id.an_img_src, "field 'mImgSrc'");
        target.mProgressBar = (ProgressBar) finder.a((View) finder.a(source, R.id.an_progress, "field 'mProgressBar'"), R.id.an_progress, "field 'mProgressBar'");
        return unbinder;
    }

    /**
     * Protected so a subclass binder can return its own unbinder type.
     */
    protected NotificationUnbinder<T> createUnbinder(T target) {
        return new NotificationUnbinder(target);
    }

    protected static class NotificationUnbinder<T extends ActivityNotification> implements Unbinder {
        private T target;

        protected NotificationUnbinder(T target) {
            this.target = target;
        }
    }
}
