/*
 * Connects an ActivityMain instance to its inflated views. bind looks up every required view id
 * through the Finder, casts it into the matching field of the target, and attaches item, click and
 * text-change listener objects to the interactive views. Each view that gets a listener, and each
 * TextWatcher, is also recorded on an InnerUnbinder, which bind returns. Calling unbind on that
 * object later nulls every bound field and detaches those same listeners. unbind may run only
 * once, because a second call throws.
 */
package ir.jalnonia.hiholiday;

import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Unbinder;

/**
 * Generic over ActivityMain and its subclasses, so the same binder fills the package-private
 * fields that ActivityMain declares, whatever concrete activity is passed in as target.
 */
public class ActivityMain$$ViewBinder<T extends ActivityMain> implements butterknife.internal.ViewBinder<T> {
  /**
   * Walks the views in a fixed sequence and reuses the single local view for each lookup. The
   * description string given to findRequiredView names the field and, where there is one, the
   * handler method, so a missing id reports which binding could not be made.
   */
  @Override public Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    // Created before any lookup so that trigger views can be stored on it as bindings are made. It
    // is routed through createUnbinder so a subclass can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.am_web_view, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.am_web_view, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.amts_layout_main, "field 'mLayoutTicketSearch'");
    target.mLayoutTicketSearch = finder.castView(view, R.id.amts_layout_main, "field 'mLayoutTicketSearch'");
    view = finder.findRequiredView(source, R.id.amtf_layout_main, "field 'mLayoutTourFind'");
    target.mLayoutTourFind = finder.castView(view, R.id.amtf_layout_main, "field 'mLayoutTourFind'");
    view = finder.findRequiredView(source, R.id.am_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.am_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.am_img_nav, "field 'mImgNavDrawer'");
    target.mImgNavDrawer = finder.castView(view, R.id.am_img_nav, "field 'mImgNavDrawer'");
    view = finder.findRequiredView(source, R.id.am_layout_toolbar, "field 'mLayoutToolbar'");
    target.mLayoutToolbar = finder.castView(view, R.id.am_layout_toolbar, "field 'mLayoutToolbar'");
    // The list view is both a field and an item-click source, so its view is also kept as
    // listViewTrigger. unbind needs that reference to clear the item listener without looking the
    // view up again.
    view = finder.findRequiredView(source, R.id.am_listView, "field 'mListView' and method 'onListItemClick'");
    target.mListView = finder.castView(view, R.id.am_listView, "field 'mListView'");
    unbinder.listViewTrigger = view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new MainItemClickListener(
      this, target
    ));
    view = finder.findRequiredView(source, R.id.am_layout_drawer, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.am_layout_drawer, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.am_txt_nav_fullName, "field 'mTxtFullName'");
    target.mTxtFullName = finder.castView(view, R.id.am_txt_nav_fullName, "field 'mTxtFullName'");
    view = finder.findRequiredView(source, R.id.am_txt_nav_email, "field 'mTxtEmail'");
    target.mTxtEmail = finder.castView(view, R.id.am_txt_nav_email, "field 'mTxtEmail'");
    view = finder.findRequiredView(source, R.id.amts_viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.amts_viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.amts_layout_tab, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.amts_layout_tab, "field 'mTabLayout'");
    // From-city layout: bound to its field, remembered on the unbinder, and given a click listener
    // built from both this binder and the target. The to-city and depart-date layouts below follow
    // the same three steps.
    view = finder.findRequiredView(source, R.id.amts_layout_from_city, "field 'mLayoutFromCity' and method 'onFromCityClick'");
    target.mLayoutFromCity = finder.castView(view, R.id.amts_layout_from_city, "field 'mLayoutFromCity'");
    unbinder.fromCityClickTrigger = view;
    view.setOnClickListener(new MainFromCityClickListener(
      this, target
    ));
    view = finder.findRequiredView(source, R.id.amts_layout_to_city, "field 'mLayoutToCity' and method 'onToCityClick'");
    target.mLayoutToCity = finder.castView(view, R.id.amts_layout_to_city, "field 'mLayoutToCity'");
    unbinder.toCityClickTrigger = view;
    view.setOnClickListener(new MainToCityClickListener(
      this, target
    ));
    // Text watchers are stored on the unbinder as well as added to the view, because
    // removeTextChangedListener needs the exact watcher instance. Click listeners need no such
    // record, since they are cleared by setting null. These watchers also receive the finder.
    view = finder.findRequiredView(source, R.id.amts_txt_from_city_name, "field 'mTxtFromCityName' and method 'onFromCityAfterTextChanged'");
    target.mTxtFromCityName = finder.castView(view, R.id.amts_txt_from_city_name, "field 'mTxtFromCityName'");
    unbinder.fromCityTextTrigger = view;
    ((TextView) view).addTextChangedListener(unbinder.fromCityTextWatcher = new MainFromCityTextWatcher(
      this, target, finder
    ));
    view = finder.findRequiredView(source, R.id.amts_txt_to_city_name, "field 'mTxtToCityName' and method 'onToCityAfterTextChanged'");
    target.mTxtToCityName = finder.castView(view, R.id.amts_txt_to_city_name, "field 'mTxtToCityName'");
    unbinder.toCityTextTrigger = view;
    ((TextView) view).addTextChangedListener(unbinder.toCityTextWatcher = new MainToCityTextWatcher(
      this, target, finder
    ));
    // The code, swap icon and date text views that follow are display-only: they get a field but
    // no listener, so nothing about them is recorded on the unbinder.
    view = finder.findRequiredView(source, R.id.amts_txt_from_city_code, "field 'mTxtFromCityCode'");
    target.mTxtFromCityCode = finder.castView(view, R.id.amts_txt_from_city_code, "field 'mTxtFromCityCode'");
    view = finder.findRequiredView(source, R.id.amts_txt_to_city_code, "field 'mTxtToCityCode'");
    target.mTxtToCityCode = finder.castView(view, R.id.amts_txt_to_city_code, "field 'mTxtToCityCode'");
    view = finder.findRequiredView(source, R.id.amts_img_swap, "field 'mImgSwap'");
    target.mImgSwap = finder.castView(view, R.id.amts_img_swap, "field 'mImgSwap'");
    view = finder.findRequiredView(source, R.id.amts_layout_depart_date, "field 'mLayoutDepartDate' and method 'onDepartDateClick'");
    target.mLayoutDepartDate = finder.castView(view, R.id.amts_layout_depart_date, "field 'mLayoutDepartDate'");
    unbinder.departDateTrigger = view;
    view.setOnClickListener(new MainDepartDateClickListener(
      this, target
    ));
    // The return-date layout gets no listener here. ActivityMain attaches or removes one itself in
    // setReturnDateEnabled as the selected ticket tab changes.
    view = finder.findRequiredView(source, R.id.amts_layout_return_date, "field 'mLayoutReturnDate'");
    target.mLayoutReturnDate = finder.castView(view, R.id.amts_layout_return_date, "field 'mLayoutReturnDate'");
    view = finder.findRequiredView(source, R.id.amts_txt_depart_date_label, "field 'mTxtDepartDateLabel'");
    target.mTxtDepartDateLabel = finder.castView(view, R.id.amts_txt_depart_date_label, "field 'mTxtDepartDateLabel'");
    view = finder.findRequiredView(source, R.id.amts_txt_return_date_label, "field 'mTxtReturnDateLabel'");
    target.mTxtReturnDateLabel = finder.castView(view, R.id.amts_txt_return_date_label, "field 'mTxtReturnDateLabel'");
    view = finder.findRequiredView(source, R.id.amts_txt_depart_day_name, "field 'mTxtDepartDayName'");
    target.mTxtDepartDayName = finder.castView(view, R.id.amts_txt_depart_day_name, "field 'mTxtDepartDayName'");
    view = finder.findRequiredView(source, R.id.amts_txt_return_day_name, "field 'mTxtReturnDayName'");
    target.mTxtReturnDayName = finder.castView(view, R.id.amts_txt_return_day_name, "field 'mTxtReturnDayName'");
    view = finder.findRequiredView(source, R.id.amts_txt_depart_date, "field 'mTxtDepartDate'");
    target.mTxtDepartDate = finder.castView(view, R.id.amts_txt_depart_date, "field 'mTxtDepartDate'");
    view = finder.findRequiredView(source, R.id.amts_txt_return_date, "field 'mTxtReturnDate'");
    target.mTxtReturnDate = finder.castView(view, R.id.amts_txt_return_date, "field 'mTxtReturnDate'");
    view = finder.findRequiredView(source, R.id.amts_txt_passenger_count, "field 'mTxtPassengerCount'");
    target.mTxtPassengerCount = finder.castView(view, R.id.amts_txt_passenger_count, "field 'mTxtPassengerCount'");
    view = finder.findRequiredView(source, R.id.amtf_et_search, "field 'mEtTour'");
    target.mEtTour = finder.castView(view, R.id.amtf_et_search, "field 'mEtTour'");
    // These views are bound only for their click handler and have no field on the target. All four
    // social ids name onSocialNetwork, yet each one gets its own listener class.
    view = finder.findRequiredView(source, R.id.am_instagram, "method 'onSocialNetwork'");
    unbinder.instagramTrigger = view;
    view.setOnClickListener(new MainInstagramClickListener(
      this, target
    ));
    view = finder.findRequiredView(source, R.id.am_facebook, "method 'onSocialNetwork'");
    unbinder.facebookTrigger = view;
    view.setOnClickListener(new MainFacebookClickListener(
      this, target
    ));
    view = finder.findRequiredView(source, R.id.am_telegram, "method 'onSocialNetwork'");
    unbinder.telegramTrigger = view;
    view.setOnClickListener(new MainTelegramClickListener(
      this, target
    ));
    view = finder.findRequiredView(source, R.id.am_google_plus, "method 'onSocialNetwork'");
    unbinder.googlePlusTrigger = view;
    view.setOnClickListener(new MainGooglePlusClickListener(
      this, target
    ));
    // Ticket-search controls: swap, passenger plus, passenger minus and search, each remembered so
    // that unbind can clear its click listener.
    view = finder.findRequiredView(source, R.id.amts_layout_swap, "method 'onSwapClick'");
    unbinder.swapTrigger = view;
    view.setOnClickListener(new MainSwapClickListener(
      this, target
    ));
    view = finder.findRequiredView(source, R.id.amts_layout_plus, "method 'onPlusClick'");
    unbinder.plusTrigger = view;
    view.setOnClickListener(new MainPlusClickListener(
      this, target
    ));
    view = finder.findRequiredView(source, R.id.amts_layout_minus, "method 'onMinusClick'");
    unbinder.minusTrigger = view;
    view.setOnClickListener(new MainMinusClickListener(
      this, target
    ));
    view = finder.findRequiredView(source, R.id.amts_layout_search, "method 'onSearchClick'");
    unbinder.searchTrigger = view;
    view.setOnClickListener(new MainSearchClickListener(
      this, target
    ));
    // Tour-finder controls: the free-text find button and the three fixed tour categories.
    view = finder.findRequiredView(source, R.id.amtf_layout_find, "method 'onFindClick'");
    unbinder.findTrigger = view;
    view.setOnClickListener(new MainFindClickListener(
      this, target
    ));
    view = finder.findRequiredView(source, R.id.amtf_layout_internal, "method 'onInternalTourSearch'");
    unbinder.internalTourTrigger = view;
    view.setOnClickListener(new MainInternalTourClickListener(
      this, target
    ));
    view = finder.findRequiredView(source, R.id.amtf_layout_external, "method 'onExternalTourSearch'");
    unbinder.externalTourTrigger = view;
    view.setOnClickListener(new MainExternalTourClickListener(
      this, target
    ));
    view = finder.findRequiredView(source, R.id.amtf_layout_special, "method 'onSpecialTourSearch'");
    unbinder.specialTourTrigger = view;
    view.setOnClickListener(new MainSpecialTourClickListener(
      this, target
    ));
    // The caller keeps this unbinder. It is the only handle that can undo the listeners attached
    // above and release the view references held by the target.
    return unbinder;
  }

  /**
   * Hook for subclasses; the base version only wraps the target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus every view and watcher that bind attached a listener to, so unbind can
   * reverse bind without calling the finder again.
   */
  protected static class InnerUnbinder<T extends ActivityMain> implements Unbinder {
    /**
     * Set to null at the end of unbind, and used as the marker that the bindings were already
     * cleared.
     */
    private T target;

    /**
     * Each trigger field below holds the view that received a listener in bind, so that listener
     * can later be removed.
     */
    View listViewTrigger;

    View fromCityClickTrigger;

    View toCityClickTrigger;

    View fromCityTextTrigger;

    View toCityTextTrigger;

    /**
     * The exact watcher instances passed to addTextChangedListener, kept so they can be removed
     * from their text views.
     */
    TextWatcher fromCityTextWatcher;

    TextWatcher toCityTextWatcher;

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

    @Override
    public void unbind() {
      // A repeated unbind reaches this check and throws, because the first call cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Drops every view reference held by the activity's bound fields before any listener is
      // detached.
      target.mWebView = null;
      target.mLayoutTicketSearch = null;
      target.mLayoutTourFind = null;
      target.mToolbar = null;
      target.mImgNavDrawer = null;
      target.mLayoutToolbar = null;
      target.mListView = null;
      target.mDrawerLayout = null;
      target.mTxtFullName = null;
      target.mTxtEmail = null;
      target.mViewPager = null;
      target.mTabLayout = null;
      target.mLayoutFromCity = null;
      target.mLayoutToCity = null;
      target.mTxtFromCityName = null;
      target.mTxtToCityName = null;
      target.mTxtFromCityCode = null;
      target.mTxtToCityCode = null;
      target.mImgSwap = null;
      target.mLayoutDepartDate = null;
      target.mLayoutReturnDate = null;
      target.mTxtDepartDateLabel = null;
      target.mTxtReturnDateLabel = null;
      target.mTxtDepartDayName = null;
      target.mTxtReturnDayName = null;
      target.mTxtDepartDate = null;
      target.mTxtReturnDate = null;
      target.mTxtPassengerCount = null;
      target.mEtTour = null;
      ((AdapterView<?>) listViewTrigger).setOnItemClickListener(null);
      ((TextView) fromCityTextTrigger).removeTextChangedListener(fromCityTextWatcher);
      ((TextView) toCityTextTrigger).removeTextChangedListener(toCityTextWatcher);
      // Click listeners are removed by setting null. The list's item listener and the two text
      // watchers were detached just above.
      fromCityClickTrigger.setOnClickListener(null);
      toCityClickTrigger.setOnClickListener(null);
      departDateTrigger.setOnClickListener(null);
      instagramTrigger.setOnClickListener(null);
      facebookTrigger.setOnClickListener(null);
      telegramTrigger.setOnClickListener(null);
      googlePlusTrigger.setOnClickListener(null);
      swapTrigger.setOnClickListener(null);
      plusTrigger.setOnClickListener(null);
      minusTrigger.setOnClickListener(null);
      searchTrigger.setOnClickListener(null);
      findTrigger.setOnClickListener(null);
      internalTourTrigger.setOnClickListener(null);
      externalTourTrigger.setOnClickListener(null);
      specialTourTrigger.setOnClickListener(null);
      // Cleared last, so the guard at the top treats any later call as a repeat.
      target = null;
    }
  }
}
