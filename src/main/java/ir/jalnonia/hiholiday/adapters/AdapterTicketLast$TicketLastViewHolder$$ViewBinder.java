/*
 * Binds the views and the logo size of an AdapterTicketLast row holder, and returns an unbinder
 * that later clears those view fields. bind looks up each view by id, casts it into the matching
 * holder field, and then reads the logo dimension in pixels from the source's resources. The
 * returned unbinder keeps the holder only until its first unbind call.
 */
package ir.jalnonia.hiholiday.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ir.jalnonia.hiholiday.R;

/**
 * T is bounded by the holder type, so a subclass of TicketLastViewHolder can be bound by this same
 * binder.
 */
public class AdapterTicketLast$TicketLastViewHolder$$ViewBinder<T extends AdapterTicketLast.TicketLastViewHolder>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is built before any lookup and returned only after every field and the
        // dimension are set.
        TicketLastUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each lookup is a required one, so a row layout that lacks one of these ids fails the
        // bind, naming the field in the message, rather than leaving the field null.
        view = finder.findRequiredView(source, R.id.lrtl_layout_swipe, "field 'layoutSwipe'");
        target.layoutSwipe = finder.castView(view, R.id.lrtl_layout_swipe, "field 'layoutSwipe'");
        view = finder.findRequiredView(source, R.id.lrtl_surface_view, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.lrtl_surface_view, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.lrtl_img_logo, "field 'imgLogo'");
        target.imgLogo = finder.castView(view, R.id.lrtl_img_logo, "field 'imgLogo'");
        view = finder.findRequiredView(source, R.id.lrtl_txt_name, "field 'txtName'");
        target.txtName = finder.castView(view, R.id.lrtl_txt_name, "field 'txtName'");
        view = finder.findRequiredView(source, R.id.lrtl_txt_date, "field 'txtDate'");
        target.txtDate = finder.castView(view, R.id.lrtl_txt_date, "field 'txtDate'");
        view = finder.findRequiredView(source, R.id.lrtl_txt_capacity, "field 'txtCapacity'");
        target.txtCapacity = finder.castView(view, R.id.lrtl_txt_capacity, "field 'txtCapacity'");
        view = finder.findRequiredView(source, R.id.lrtl_txt_price, "field 'txtPrice'");
        target.txtPrice = finder.castView(view, R.id.lrtl_txt_price, "field 'txtPrice'");
        // The resources come from the source's context, and getDimensionPixelSize gives whole
        // pixels; bindTicket uses this value as both sides of the logo request.
        Context context = finder.getContext(source);
        Resources res = context.getResources();
        target.logoWidth = res.getDimensionPixelSize(R.dimen.lrt_img_logo_width_height);
        return unbinder;
    }

    /**
     * The factory is protected so that a subclass binder can hand back its own unbinder type.
     */
    protected TicketLastUnbinder<T> createUnbinder(T target) {
        return new TicketLastUnbinder<T>(target);
    }

    /**
     * unbind clears only the view fields; logoWidth is a plain int and keeps its value.
     */
    protected static class TicketLastUnbinder<T extends AdapterTicketLast.TicketLastViewHolder>
            implements Unbinder {
        private T target;

        protected TicketLastUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // target is nulled at the end of the first unbind, so any second call lands here and
            // throws.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            target.layoutSwipe = null;
            target.layoutMain = null;
            target.imgLogo = null;
            target.txtName = null;
            target.txtDate = null;
            target.txtCapacity = null;
            target.txtPrice = null;
            // Dropping the reference marks the bindings as cleared and lets this unbinder stop
            // holding the holder.
            this.target = null;
        }
    }
}
