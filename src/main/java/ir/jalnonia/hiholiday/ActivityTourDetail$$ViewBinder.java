/*
 * Wires ActivityTourDetail's view fields and two click handlers to the inflated layout, and
 * returns an Unbinder that undoes this. bind looks up each view by id in the source, casts it to
 * the field's type and assigns it on the target. The watch button and the floating button also get
 * TourWatchClickListener and TourFabClickListener, which call back onWatchClick and onFabClick.
 * The views that carry listeners are remembered on the DetailUnbinder, so unbind can detach them
 * and then null every field, after which the same unbinder cannot be used again.
 */
package ir.jalnonia.hiholiday;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

public class ActivityTourDetail$$ViewBinder<T extends ActivityTourDetail> implements butterknife.internal.ViewBinder<T> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, T target, Object source) {
    // The unbinder is made first so each clickable view can be recorded on it as soon as its
    // listener is set.
    DetailUnbinder<T> unbinder = createUnbinder(target);
    // Every lookup is required: findRequiredView fails with the quoted description when the id is
    // missing from the source, and castView fails when the view is not the field's type, so a
    // layout change shows up at bind time rather than as a null field later.
    target.mAppBarLayout = finder.castView(finder.findRequiredView(source, R.id.atd_layout_appBar, "field 'mAppBarLayout'"), R.id.atd_layout_appBar, "field 'mAppBarLayout'");
    target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.atd_toolbar, "field 'mToolbar'"), R.id.atd_toolbar, "field 'mToolbar'");
    target.mImgTourSrc = finder.castView(finder.findRequiredView(source, R.id.atd_img, "field 'mImgTourSrc'"), R.id.atd_img, "field 'mImgTourSrc'");
    target.mTxtTourName = finder.castView(finder.findRequiredView(source, R.id.atd_txt_tour_name, "field 'mTxtTourName'"), R.id.atd_txt_tour_name, "field 'mTxtTourName'");
    target.mTxtAgencyName = finder.castView(finder.findRequiredView(source, R.id.atd_txt_agency_name, "field 'mTxtAgencyName'"), R.id.atd_txt_agency_name, "field 'mTxtAgencyName'");
    target.mTxtDate = finder.castView(finder.findRequiredView(source, R.id.atd_txt_date, "field 'mTxtDate'"), R.id.atd_txt_date, "field 'mTxtDate'");
    target.mTxtFromTo = finder.castView(finder.findRequiredView(source, R.id.atd_txt_city_from_to, "field 'mTxtFromTo'"), R.id.atd_txt_city_from_to, "field 'mTxtFromTo'");
    target.mTxtAirplane = finder.castView(finder.findRequiredView(source, R.id.atd_txt_airplane_name, "field 'mTxtAirplane'"), R.id.atd_txt_airplane_name, "field 'mTxtAirplane'");
    target.mTxtMinPrice = finder.castView(finder.findRequiredView(source, R.id.atd_txt_minPrice, "field 'mTxtMinPrice'"), R.id.atd_txt_minPrice, "field 'mTxtMinPrice'");
    target.mTxtResidency = finder.castView(finder.findRequiredView(source, R.id.atd_txt_residency, "field 'mTxtResidency'"), R.id.atd_txt_residency, "field 'mTxtResidency'");
    target.mTxtMeal = finder.castView(finder.findRequiredView(source, R.id.atd_txt_meal, "field 'mTxtMeal'"), R.id.atd_txt_meal, "field 'mTxtMeal'");
    target.mTxtDays = finder.castView(finder.findRequiredView(source, R.id.atd_txt_days, "field 'mTxtDays'"), R.id.atd_txt_days, "field 'mTxtDays'");
    target.mTxtEmail = finder.castView(finder.findRequiredView(source, R.id.atd_txt_email, "field 'mTxtEmail'"), R.id.atd_txt_email, "field 'mTxtEmail'");
    target.mTxtPhone = finder.castView(finder.findRequiredView(source, R.id.atd_txt_phone, "field 'mTxtPhone'"), R.id.atd_txt_phone, "field 'mTxtPhone'");
    target.mTxtManagerMobile = finder.castView(finder.findRequiredView(source, R.id.atd_txt_manager_mobile, "field 'mTxtManagerMobile'"), R.id.atd_txt_manager_mobile, "field 'mTxtManagerMobile'");
    target.mTxtAgentMobile = finder.castView(finder.findRequiredView(source, R.id.atd_txt_agent_mobile, "field 'mTxtAgentMobile'"), R.id.atd_txt_agent_mobile, "field 'mTxtAgentMobile'");
    target.mTxtService = finder.castView(finder.findRequiredView(source, R.id.atd_txt_service, "field 'mTxtService'"), R.id.atd_txt_service, "field 'mTxtService'");
    target.mTxtDescription = finder.castView(finder.findRequiredView(source, R.id.atd_txt_desc, "field 'mTxtDescription'"), R.id.atd_txt_desc, "field 'mTxtDescription'");
    target.mTxtDocument = finder.castView(finder.findRequiredView(source, R.id.atd_txt_doc, "field 'mTxtDocument'"), R.id.atd_txt_doc, "field 'mTxtDocument'");
    target.mCardService = finder.castView(finder.findRequiredView(source, R.id.atd_card_service, "field 'mCardService'"), R.id.atd_card_service, "field 'mCardService'");
    target.mCardDesc = finder.castView(finder.findRequiredView(source, R.id.atd_card_desc, "field 'mCardDesc'"), R.id.atd_card_desc, "field 'mCardDesc'");
    target.mCardDoc = finder.castView(finder.findRequiredView(source, R.id.atd_card_doc, "field 'mCardDoc'"), R.id.atd_card_doc, "field 'mCardDoc'");
    View view;
    // The description names both the field and the method because this one view serves both.
    view = finder.findRequiredView(source, R.id.atd_btn_watch, "field 'mBtnWatch' and method 'onWatchClick'");
    target.mBtnWatch = finder.castView(view, R.id.atd_btn_watch, "field 'mBtnWatch'");
    // Kept so unbind can remove the listener, which holds a reference to the activity.
    unbinder.watchView = view;
    view.setOnClickListener(new TourWatchClickListener(this, target));
    // The floating button has no field on the target; only its listener and the unbinder's
    // reference to it are set.
    view = finder.findRequiredView(source, R.id.atd_btn_fab, "method 'onFabClick'");
    unbinder.fabView = view;
    view.setOnClickListener(new TourFabClickListener(this, target));
    return unbinder;
  }

  /**
   * Protected factory for the unbinder that bind returns, so a subclass can supply its own
   * unbinder type.
   */
  protected ActivityTourDetail$$ViewBinder.DetailUnbinder<T> createUnbinder(T target) {
    return new DetailUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind; a null target marks the bindings as already cleared.
   */
  protected static class DetailUnbinder<T extends ActivityTourDetail> implements Unbinder {
    private T target;

    /**
     * Views whose click listeners unbind must clear; bind sets both before it returns.
     */
    View watchView;

    View fabView;

    protected DetailUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A second call throws instead of silently doing nothing, since the target has already been
      // released.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      // Listeners are removed first, while the view references are still held, so the views stop
      // pointing at the activity through TourWatchClickListener and TourFabClickListener.
      watchView.setOnClickListener(null);
      watchView = null;
      fabView.setOnClickListener(null);
      fabView = null;
      target.mAppBarLayout = null;
      target.mToolbar = null;
      target.mImgTourSrc = null;
      target.mTxtTourName = null;
      target.mTxtAgencyName = null;
      target.mTxtDate = null;
      target.mTxtFromTo = null;
      target.mTxtAirplane = null;
      target.mTxtMinPrice = null;
      target.mTxtResidency = null;
      target.mTxtMeal = null;
      target.mTxtDays = null;
      target.mTxtEmail = null;
      target.mTxtPhone = null;
      target.mTxtManagerMobile = null;
      target.mTxtAgentMobile = null;
      target.mTxtService = null;
      target.mTxtDescription = null;
      target.mTxtDocument = null;
      target.mCardService = null;
      target.mCardDesc = null;
      target.mCardDoc = null;
      target.mBtnWatch = null;
      // Dropping the target last both releases the activity and arms the check above.
      this.target = null;
    }

  }
}
