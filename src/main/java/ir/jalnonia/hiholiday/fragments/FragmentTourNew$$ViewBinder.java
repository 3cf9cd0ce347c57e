/*
 * Connects a FragmentTourNew to its inflated layout. bind looks up five required views by id and
 * stores them in the fragment's fields, attaches click listeners to the try-again and close views,
 * and loads two drawables and four strings from the source's resources. The two views that got
 * listeners are kept in a TourViewUnbinder, which bind returns. Calling unbind on it detaches
 * those listeners and nulls the view and drawable fields; a second unbind call throws
 * IllegalStateException.
 */
package ir.jalnonia.hiholiday.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import ir.jalnonia.hiholiday.R;

public class FragmentTourNew$$ViewBinder<T extends ir.jalnonia.hiholiday.fragments.FragmentTourNew> implements butterknife.internal.ViewBinder<T> {
    @Override
    public Unbinder bind(butterknife.internal.Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so that each click view can be recorded on it
        // as soon as it is found.
        TourViewUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when the id is absent from the layout, and the description string
        // names the field in that failure; castView then converts the view to the field's declared
        // type.
        target.mTxtInfo = finder.castView(finder.findRequiredView(source, R.id.ftn_txt_info, "field 'mTxtInfo'"),
                R.id.ftn_txt_info, "field 'mTxtInfo'");
        target.mCard = finder.castView(finder.findRequiredView(source, R.id.ftn_card, "field 'mCard'"), R.id.ftn_card,
                "field 'mCard'");
        target.mCardDetail = finder.castView(finder.findRequiredView(source, R.id.ftn_card_detail, "field 'mCardDetail'"),
                R.id.ftn_card_detail, "field 'mCardDetail'");
        target.mList = finder.castView(finder.findRequiredView(source, R.id.ftn_list, "field 'mList'"), R.id.ftn_list,
                "field 'mList'");
        target.mLayFailed = finder.castView(finder.findRequiredView(source, R.id.ftn_lay_failed, "field 'mLayFailed'"),
                R.id.ftn_lay_failed, "field 'mLayFailed'");
        (unbinder.tryAgainView = finder.findRequiredView(source, R.id.ftn_try_again, "method 'onTryAgain'"))
                .setOnClickListener(new TourNewTryAgainClick(this, target));
        (unbinder.closeDetailView = finder.findRequiredView(source, R.id.ftn_close, "method 'onCloseDetailClick'"))
                .setOnClickListener(new TourNewCloseDetailClick(this, target));
        // Drawables and strings are resolved through the context of the bound source, and the
        // drawables also use its theme.
        Context context = finder.getContext(source);
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        target.mInfoDrw = butterknife.internal.Utils.getDrawable(res, theme, R.drawable.bg_toast_info);
        target.mAlertDrw = butterknife.internal.Utils.getDrawable(res, theme, R.drawable.bg_toast_alert);
        target.mNoInternet = res.getString(R.string.toast_no_internet);
        target.mNoData = res.getString(R.string.toast_no_data);
        target.mNotRespondServer = res.getString(R.string.toast_not_respond_server);
        target.mNotResponding = res.getString(R.string.toast_not_responding);
        return unbinder;
    }

    /**
     * Protected hook that a subclass can override to return its own TourViewUnbinder subtype.
     */
    protected TourViewUnbinder<T> createUnbinder(T target) {
        return new TourViewUnbinder<>(target);
    }

    protected static class TourViewUnbinder<T extends ir.jalnonia.hiholiday.fragments.FragmentTourNew> implements Unbinder {
        private T target;

        View tryAgainView;

        View closeDetailView;

        protected TourViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // target serves as the bound flag: it is null only after a previous unbind, so a
            // repeated call fails here instead of on the already cleared views.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            tryAgainView.setOnClickListener(null);
            tryAgainView = null;
            closeDetailView.setOnClickListener(null);
            closeDetailView = null;
            target.mTxtInfo = null;
            target.mCard = null;
            target.mCardDetail = null;
            target.mList = null;
            target.mLayFailed = null;
            target.mInfoDrw = null;
            target.mAlertDrw = null;
            // Cleared last so that the check at the top rejects every later call.
            this.target = null;
        }
    }
}
