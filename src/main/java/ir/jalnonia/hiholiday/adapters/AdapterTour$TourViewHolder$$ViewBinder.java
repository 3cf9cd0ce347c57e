/*
 * Binds the five views of an AdapterTour row holder and its square image size, and returns an
 * unbinder that later clears the view fields. bind finds each view by id and casts it into the
 * holder field, then reads the pixel size that bindTour uses for the tour image request. The
 * unbinder holds the holder until its first unbind call.
 */
package ir.jalnonia.hiholiday.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ir.jalnonia.hiholiday.R;

public class AdapterTour$TourViewHolder$$ViewBinder<T extends AdapterTour.TourViewHolder>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is built first and returned only after all fields are set.
        TourUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each lookup is a required one, so a layout without the id fails the bind, naming the
        // field in the message.
        view = finder.findRequiredView(source, R.id.lrt_lay, "field 'mLayout'");
        target.mLayout = finder.castView(view, R.id.lrt_lay, "field 'mLayout'");
        view = finder.findRequiredView(source, R.id.lrt_img_tour, "field 'imgTour'");
        target.imgTour = finder.castView(view, R.id.lrt_img_tour, "field 'imgTour'");
        view = finder.findRequiredView(source, R.id.lrt_txt_title, "field 'txtTitle'");
        target.txtTitle = finder.castView(view, R.id.lrt_txt_title, "field 'txtTitle'");
        view = finder.findRequiredView(source, R.id.lrt_txt_price, "field 'txtPrice'");
        target.txtPrice = finder.castView(view, R.id.lrt_txt_price, "field 'txtPrice'");
        view = finder.findRequiredView(source, R.id.lrt_txt_agency_name, "field 'txtAgencyName'");
        target.txtAgencyName = finder.castView(view, R.id.lrt_txt_agency_name, "field 'txtAgencyName'");
        Context context = finder.getContext(source);
        Resources res = context.getResources();
        // imgWidthHeight is a plain int, so unbind leaves it as it is.
        target.imgWidthHeight = res.getDimensionPixelSize(R.dimen.lrt_img_tour_width_height);
        return unbinder;
    }

    /**
     * The factory is protected so that a subclass binder can return its own unbinder.
     */
    protected TourUnbinder<T> createUnbinder(T target) {
        return new TourUnbinder<T>(target);
    }

    protected static class TourUnbinder<T extends AdapterTour.TourViewHolder>
            implements Unbinder {
        private T target;

        protected TourUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // target is nulled by the first unbind, so a second call throws here.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            target.mLayout = null;
            target.imgTour = null;
            target.txtTitle = null;
            target.txtPrice = null;
            target.txtAgencyName = null;
            this.target = null;
        }
    }
}
