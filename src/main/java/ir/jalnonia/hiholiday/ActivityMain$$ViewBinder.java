package ir.jalnonia.hiholiday;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Unbinder;

public class ActivityMain$$ViewBinder<T extends ActivityMain> implements butterknife.a.h<T> {
  @Override public Unbinder a(final butterknife.a.c_2 finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.a(source, R.id.am_web_view, "field 'mWebView'");
    target.mWebView = finder.a(view, R.id.am_web_view, "field 'mWebView'");
    view = finder.a(source, R.id.amts_layout_main, "field 'mLayoutTicketSearch'");
    target.mLayoutTicketSearch = finder.a(view, R.id.amts_layout_main, "field 'mLayoutTicketSearch'");
    view = finder.a(source, R.id.amtf_layout_main, "field 'mLayoutTourFind'");
    target.mLayoutTourFind = finder.a(view, R.id.amtf_layout_main, "field 'mLayoutTourFind'");
    view = finder.a(source, R.id.am_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.a(view, R.id.am_toolbar, "field 'mToolbar'");
    view = finder.a(source, R.id.am_img_nav, "field 'mImgNavDrawer'");
    target.mImgNavDrawer = finder.a(view, R.id.am_img_nav, "field 'mImgNavDrawer'");
    view = finder.a(source, R.id.am_layout_toolbar, "field 'mLayoutToolbar'");
    target.mLayoutToolbar = finder.a(view, R.id.am_layout_toolbar, "field 'mLayoutToolbar'");
    view = finder.a(source, R.id.am_listView, "field 'mListView' and method 'onListItemClick'");
    target.mListView = finder.a(view, R.id.am_listView, "field 'mListView'");
    // Every view that is given a listener is also stored on the unbinder.
    unbinder.listViewTrigger = view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new NavListItemClickListener(
      this, target
    ));
    view = finder.a(source, R.id.am_layout_drawer, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.a(view, R.id.am_layout_drawer, "field 'mDrawerLayout'");
    view = finder.a(source, R.id.am_txt_nav_fullName, "field 'mTxtFullName'");
    target.mTxtFullName = finder.a(view, R.id.am_txt_nav_fullName, "field 'mTxtFullName'");
    view = finder.a(source, R.id.am_txt_nav_email, "field 'mTxtEmail'");
    target.mTxtEmail = finder.a(view, R.id.am_txt_nav_email, "field 'mTxtEmail'");
    view = finder.a(source, R.id.amts_viewPager, "field 'mViewPager'");
    target.mViewPager = finder.a(view, R.id.amts_viewPager, "field 'mViewPager'");
    view = finder.a(source, R.id.amts_layout_tab, "field 'mTabLayout'");
    target.mTabLayout = finder.a(view, R.id.amts_layout_tab, "field 'mTabLayout'");
    view = finder.a(source, R.id.amts_layout_from_city, "field 'mLayoutFromCity' and method 'onFromCityClick'");
    target.mLayoutFromCity = finder.a(view, R.id.amts_layout_from_city, "field 'mLayoutFromCity'");
    unbinder.fromCityClickTrigger = view;
    view.setOnClickListener(new FromCityClickListener(
      this, target
    ));
    view = finder.a(source, R.id.amts_layout_to_city, "field 'mLayoutToCity' and method 'onToCityClick'");
    target.mLayoutToCity = finder.a(view, R.id.amts_layout_to_city, "field 'mLayoutToCity'");
    unbinder.toCityClickTrigger = view;
    view.setOnClickListener(new ToCityClickListener(
      this, target
    ));
    // This watcher fires whenever the origin name text changes, including from onSwapClick,
    // onCitySelected and restoreSavedCities, and it leads to onFromCityAfterTextChanged.
    view = finder.a(source, R.id.amts_txt_from_city_name, "field 'mTxtFromCityName' and method 'onFromCityAfterTextChanged'");
    target.mTxtFromCityName = finder.a(view, R.id.amts_txt_from_city_name, "field 'mTxtFromCityName'");
    unbinder.fromCityTextTrigger = view;
    ((TextView) view).addTextChangedListener(new FromCityTextWatcher(
      this, target, finder
    ));
    view = finder.a(source, R.id.amts_txt_to_city_name, "field 'mTxtToCityName' and method 'onToCityAfterTextChanged'");
    target.mTxtToCityName = finder.a(view, R.id.amts_txt_to_city_name, "field 'mTxtToCityName'");
    unbinder.toCityTextTrigger = view;
    ((TextView) view).addTextChangedListener(new ToCityTextWatcher(
      this, target, finder
    ));
    view = finder.a(source, R.id.amts_txt_from_city_code, "field 'mTxtFromCityCode'");
    target.mTxtFromCityCode = finder.a(view, R.id.amts_txt_from_city_code, "field 'mTxtFromCityCode'");
    view = finder.a(source, R.id.amts_txt_to_city_code, "field 'mTxtToCityCode'");
    target.mTxtToCityCode = finder.a(view, R.id.amts_txt_to_city_code, "field 'mTxtToCityCode'");
    view = finder.a(source, R.id.amts_img_swap, "field 'mImgSwap'");
    target.mImgSwap = finder.a(view, R.id.amts_img_swap, "field 'mImgSwap'");
    view = finder.a(source, R.id.amts_layout_depart_date, "field 'mLayoutDepartDate' and method 'onDepartDateClick'");
    target.mLayoutDepartDate = finder.a(view, R.id.amts_layout_depart_date, "field 'mLayoutDepartDate'");
    unbinder.departDateTrigger = view;
    view.setOnClickListener(new DepartDateClickListener(
      this, target
    ));
    // The return-date layout gets no listener here. setReturnDateEnabled adds or removes its click
    // handler depending on the selected tab.
    view = finder.a(source, R.id.amts_layout_return_date, "field 'mLayoutReturnDate'");
    target.mLayoutReturnDate = finder.a(view, R.id.amts_layout_return_date, "field 'mLayoutReturnDate'");
    view = finder.a(source, R.id.amts_txt_depart_date_label, "field 'mTxtDepartDateLabel'");
    target.mTxtDepartDateLabel = finder.a(view, R.id.amts_txt_depart_date_label, "field 'mTxtDepartDateLabel'");
    view = finder.a(source, R.id.amts_txt_return_date_label, "field 'mTxtReturnDateLabel'");
    target.mTxtReturnDateLabel = finder.a(view, R.id.amts_txt_return_date_label, "field 'mTxtReturnDateLabel'");
    view = finder.a(source, R.id.amts_txt_depart_day_name, "field 'mTxtDepartDayName'");
    target.mTxtDepartDayName = finder.a(view, R.id.amts_txt_depart_day_name, "field 'mTxtDepartDayName'");
    view = finder.a(source, R.id.amts_txt_return_day_name, "field 'mTxtReturnDayName'");
    target.mTxtReturnDayName = finder.a(view, R.id.amts_txt_return_day_name, "field 'mTxtReturnDayName'");
    view = finder.a(source, R.id.amts_txt_depart_date, "field 'mTxtDepartDate'");
    target.mTxtDepartDate = finder.a(view, R.id.amts_txt_depart_date, "field 'mTxtDepartDate'");
    view = finder.a(source, R.id.amts_txt_return_date, "field 'mTxtReturnDate'");
    target.mTxtReturnDate = finder.a(view, R.id.amts_txt_return_date, "field 'mTxtReturnDate'");
    view = finder.a(source, R.id.amts_txt_passenger_count, "field 'mTxtPassengerCount'");
    target.mTxtPassengerCount = finder.a(view, R.id.amts_txt_passenger_count, "field 'mTxtPassengerCount'");
    view = finder.a(source, R.id.amtf_et_search, "field 'mEtTour'");
    target.mEtTour = finder.a(view, R.id.amtf_et_search, "field 'mEtTour'");
    // The four social views are bound only to a method and are not stored in any field; their ids
    // decide the branch taken in onSocialNetwork.
    view = finder.a(source, R.id.am_instagram, "method 'onSocialNetwork'");
    unbinder.instagramTrigger = view;
    view.setOnClickListener(new InstagramClickListener(
      this, target
    ));
    view = finder.a(source, R.id.am_facebook, "method 'onSocialNetwork'");
    unbinder.facebookTrigger = view;
    view.setOnClickListener(new FacebookClickListener(
      this, target
    ));
    view = finder.a(source, R.id.am_telegram, "method 'onSocialNetwork'");
    unbinder.telegramTrigger = view;
    view.setOnClickListener(new TelegramClickListener(
      this, target
    ));
    view = finder.a(source, R.id.am_google_plus, "method 'onSocialNetwork'");
    unbinder.googlePlusTrigger = view;
    view.setOnClickListener(new GooglePlusClickListener(
      this, target
    ));
    view = finder.a(source, R.id.amts_layout_swap, "method 'onSwapClick'");
    unbinder.swapTrigger = view;
    view.setOnClickListener(new SwapClickListener(
      this, target
    ));
    view = finder.a(source, R.id.amts_layout_plus, "method 'onPlusClick'");
    unbinder.plusTrigger = view;
    view.setOnClickListener(new PlusClickListener(
      this, target
    ));
    view = finder.a(source, R.id.amts_layout_minus, "method 'onMinusClick'");
    unbinder.minusTrigger = view;
    view.setOnClickListener(new MinusClickListener(
      this, target
    ));
    view = finder.a(source, R.id.amts_layout_search, "method 'onSearchClick'");
    unbinder.searchTrigger = view;
    view.setOnClickListener(new SearchClickListener(
      this, target
    ));
    view = finder.a(source, R.id.amtf_layout_find, "method 'onFindClick'");
    unbinder.findTrigger = view;
    view.setOnClickListener(new FindClickListener(
      this, target
    ));
    view = finder.a(source, R.id.amtf_layout_internal, "method 'onInternalTourSearch'");
    unbinder.internalTourTrigger = view;
    view.setOnClickListener(new InternalTourClickListener(
      this, target
    ));
    view = finder.a(source, R.id.amtf_layout_external, "method 'onExternalTourSearch'");
    unbinder.externalTourTrigger = view;
    view.setOnClickListener(new ExternalTourClickListener(
      this, target
    ));
    view = finder.a(source, R.id.amtf_layout_special, "method 'onSpecialTourSearch'");
    unbinder.specialTourTrigger = view;
    view.setOnClickListener(new SpecialTourClickListener(
      this, target
    ));
    return unbinder;
  }

  /**
   * This is protected so that a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and each view that was given a listener during binding.
   */
  protected static class InnerUnbinder<T extends ActivityMain> implements Unbinder {
    private T target;

    View listViewTrigger;

    View fromCityClickTrigger;

    View toCityClickTrigger;

    View fromCityTextTrigger;

    View toCityTextTrigger;

    View departDateTrigger;

    View instagramTrigger;

    View facebookTrigger;

    View telegramTrigger;

    View googlePlusTrigger;

    View swapTrigger;

    View plusTrigger;

    View minusTrigger;

    View searchTrigger;

    View findTrigger;

    View internalTourTrigger;

    View externalTourTrigger;

    View specialTourTrigger;

    protected InnerUnbinder(T target) {
      this.target = target;
    }
  }
}
