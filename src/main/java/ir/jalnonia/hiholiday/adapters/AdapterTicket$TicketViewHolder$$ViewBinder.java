/*
 * Fills an AdapterTicket.TicketViewHolder from a ticket row. It looks up the swipe layout, the
 * clickable surface, the logo image and four text fields by id, and reads the logo size dimension
 * in pixels into logoWidth. The returned Unbinder sets the view fields back to null but leaves
 * logoWidth, a primitive, as it was.
 */
package ir.jalnonia.hiholiday.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ir.jalnonia.hiholiday.R;

public class AdapterTicket$TicketViewHolder$$ViewBinder<T extends AdapterTicket.TicketViewHolder>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        TicketViewHolderUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // If the id is missing, findRequiredView fails and uses the quoted field name in its
        // message; castView then fits the view to the field's type, for example SwipeLayout for
        // layoutSwipe.
        view = finder.findRequiredView(source, R.id.lrt_layout_swipe, "field 'layoutSwipe'");
        target.layoutSwipe =
                finder.castView(view, R.id.lrt_layout_swipe, "field 'layoutSwipe'");
        view = finder.findRequiredView(source, R.id.lrt_surface_view, "field 'layoutMain'");
        target.layoutMain =
                finder.castView(view, R.id.lrt_surface_view, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.lrt_img_logo, "field 'imgLogo'");
        target.imgLogo = finder.castView(view, R.id.lrt_img_logo, "field 'imgLogo'");
        view = finder.findRequiredView(source, R.id.lrt_txt_name, "field 'txtName'");
        target.txtName = finder.castView(view, R.id.lrt_txt_name, "field 'txtName'");
        view = finder.findRequiredView(source, R.id.lrt_txt_date, "field 'txtDate'");
        target.txtDate = finder.castView(view, R.id.lrt_txt_date, "field 'txtDate'");
        view = finder.findRequiredView(source, R.id.lrt_txt_capacity, "field 'txtCapacity'");
        target.txtCapacity = finder.castView(view, R.id.lrt_txt_capacity, "field 'txtCapacity'");
        view = finder.findRequiredView(source, R.id.lrt_txt_price, "field 'txtPrice'");
        target.txtPrice = finder.castView(view, R.id.lrt_txt_price, "field 'txtPrice'");

        // The resources come from the context of the bound source, so the dimension matches the
        // device's screen density.
        Context context = finder.getContext(source);
        Resources res = context.getResources();
        // getDimensionPixelSize rounds the dimension to whole pixels, and bindItem puts this int
        // into the logo URL as both height and width.
        target.logoWidth = res.getDimensionPixelSize(R.dimen.lrt_img_logo_width_height);
        return unbinder;
    }

    protected TicketViewHolderUnbinder<T> createUnbinder(T target) {
        return new TicketViewHolderUnbinder<T>(target);
    }

    protected static class TicketViewHolderUnbinder<T extends AdapterTicket.TicketViewHolder>
            implements Unbinder {
        private T target;

        protected TicketViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // target is nulled at the end of unbind, so calling it again throws.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            target.layoutSwipe = null;
            target.layoutMain = null;
            target.imgLogo = null;
            target.txtName = null;
            target.txtDate = null;
            target.txtCapacity = null;
            target.txtPrice = null;
            this.target = null;
        }
    }
}
