package ir.jalnonia.hiholiday;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

public class ActivityTourDetail$$ViewBinder<T extends ActivityTourDetail> implements butterknife.a.h<T> {
  @Override
  public Unbinder a(butterknife.a.c_2 finder, T target, Object source) {
    DetailUnbinder<T> unbinder = createUnbinder(target);
    // The quoted field names are passed along with each id so each lookup is tied to a named
    // member.
    target.mAppBarLayout = finder.a((View) finder.a(source, R.id.atd_layout_appBar, "field 'mAppBarLayout'"), R.id.atd_layout_appBar, "field 'mAppBarLayout'");
    target.mToolbar = finder.a((View) finder.a(source, R.id.atd_toolbar, "field 'mToolbar'"), R.id.atd_toolbar, "field 'mToolbar'");
    target.mImgTourSrc = finder.a((View) finder.a(source, R.id.atd_img, "field 'mImgTourSrc'"), R.id.atd_img, "field 'mImgTourSrc'");
    target.mTxtTourName = finder.a((View) finder.a(source, R.id.atd_txt_tour_name, "field 'mTxtTourName'"), R.id.atd_txt_tour_name, "field 'mTxtTourName'");
    target.mTxtAgencyName = finder.a((View) finder.a(source, R.id.atd_txt_agency_name, "field 'mTxtAgencyName'"), R.id.atd_txt_agency_name, "field 'mTxtAgencyName'");
    target.mTxtDate = finder.a((View) finder.a(source, R.id.atd_txt_date, "field 'mTxtDate'"), R.id.atd_txt_date, "field 'mTxtDate'");
    target.mTxtFromTo = finder.a((View) finder.a(source, R.id.atd_txt_city_from_to, "field 'mTxtFromTo'"), R.id.atd_txt_city_from_to, "field 'mTxtFromTo'");
    target.mTxtAirplane = finder.a((View) finder.a(source, R.id.atd_txt_airplane_name, "field 'mTxtAirplane'"), R.id.atd_txt_airplane_name, "field 'mTxtAirplane'");
    target.mTxtMinPrice = finder.a((View) finder.a(source, R.id.atd_txt_minPrice, "field 'mTxtMinPrice'"), R.id.atd_txt_minPrice, "field 'mTxtMinPrice'");
    target.mTxtResidency = finder.a((View) finder.a(source, R.id.atd_txt_residency, "field 'mTxtResidency'"), R.id.atd_txt_residency, "field 'mTxtResidency'");
    target.mTxtMeal = finder.a((View) finder.a(source, R.id.atd_txt_meal, "field 'mTxtMeal'"), R.id.atd_txt_meal, "field 'mTxtMeal'");
    target.mTxtDays = finder.a((View) finder.a(source, R.id.atd_txt_days, "field 'mTxtDays'"), R.id.atd_txt_days, "field 'mTxtDays'");
    target.mTxtEmail = finder.a((View) finder.a(source, R.id.atd_txt_email, "field 'mTxtEmail'"), R.id.atd_txt_email, "field 'mTxtEmail'");
    target.mTxtPhone = finder.a((View) finder.a(source, R.id.atd_txt_phone, "field 'mTxtPhone'"), R.id.atd_txt_phone, "field 'mTxtPhone'");
    target.mTxtManagerMobile = finder.a((View) finder.a(source, R.id.atd_txt_manager_mobile, "field 'mTxtManagerMobile'"), R.id.atd_txt_manager_mobile, "field 'mTxtManagerMobile'");
    target.mTxtAgentMobile = finder.a((View) finder.a(source, R.id.atd_txt_agent_mobile, "field 'mTxtAgentMobile'"), R.id.atd_txt_agent_mobile, "field 'mTxtAgentMobile'");
    target.mTxtService = finder.a((View) finder.a(source, R.id.atd_txt_service, "field 'mTxtService'"), R.id.atd_txt_service, "field 'mTxtService'");
    target.mTxtDescription = finder.a((View) finder.a(source, R.id.atd_txt_desc, "field 'mTxtDescription'"), R.id.atd_txt_desc, "field 'mTxtDescription'");
    target.mTxtDocument = finder.a((View) finder.a(source, R.id.atd_txt_doc, "field 'mTxtDocument'"), R.id.atd_txt_doc, "field 'mTxtDocument'");
    target.mCardService = finder.a((View) finder.a(source, R.id.atd_card_service, "field 'mCardService'"), R.id.atd_card_service, "field 'mCardService'");
    target.mCardDesc = finder.a((View) finder.a(source, R.id.atd_card_desc, "field 'mCardDesc'"), R.id.atd_card_desc, "field 'mCardDesc'");
    target.mCardDoc = finder.a((View) finder.a(source, R.id.atd_card_doc, "field 'mCardDoc'"), R.id.atd_card_doc, "field 'mCardDoc'");
    View view;
    // The watch button is both a bound field and a click target, so a single lookup serves both.
    view = finder.a(source, R.id.atd_btn_watch, "field 'mBtnWatch' and method 'onWatchClick'");
    target.mBtnWatch = finder.a(view, R.id.atd_btn_watch, "field 'mBtnWatch'");
    unbinder.watchView = view;
    // Listeners keep a reference to target, so clicks call onWatchClick and onFabClick on this
    // activity instance.
    view.setOnClickListener(new TourWatchClickListener(this, target));
    // The fab has no field. Only a listener is attached, and it calls onFabClick.
    view = finder.a(source, R.id.atd_btn_fab, "method 'onFabClick'");
    unbinder.fabView = view;
    view.setOnClickListener(new TourFabClickListener(this, target));
    return unbinder;
  }

  /**
   * This is protected so a subclass can return its own unbinder.
   */
  protected ActivityTourDetail$$ViewBinder.DetailUnbinder<T> createUnbinder(T target) {
    return new DetailUnbinder<T>(target);
  }

  /**
   * Holds the target and the two views that received click listeners.
   */
  protected static class DetailUnbinder<T extends ActivityTourDetail> implements Unbinder {
    private T target;

    View watchView;

    View fabView;

    protected DetailUnbinder(T target) {
      this.target = target;
    }

  }
}
