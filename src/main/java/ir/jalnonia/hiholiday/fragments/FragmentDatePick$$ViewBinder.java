/*
 * Binds FragmentDatePick's date picker and its two button rows, and connects six quick-select
 * buttons to the fragment's click methods. Each button view is kept in the unbinder so that unbind
 * can detach its click listener and then drop the reference. The fragment's view fields are set to
 * null so it no longer holds the views. unbind must follow bind and may run only once.
 */
package ir.jalnonia.hiholiday.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ir.jalnonia.hiholiday.R;

public class FragmentDatePick$$ViewBinder<T extends FragmentDatePick> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    DatePickUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the layout lacks the id. A renamed id
    // therefore shows up at bind time, not later as a null field.
    view = finder.findRequiredView(source, R.id.fdp_date_picker, "field 'mDatePicker'");
    target.mDatePicker = finder.castView(view, R.id.fdp_date_picker, "field 'mDatePicker'");
    view = finder.findRequiredView(source, R.id.fdp_layout_single_btns, "field 'mNormalLayout'");
    target.mNormalLayout = finder.castView(view, R.id.fdp_layout_single_btns, "field 'mNormalLayout'");
    view = finder.findRequiredView(source, R.id.fdp_layout_multi_btns, "field 'mMultipleLayout'");
    target.mMultipleLayout = finder.castView(view, R.id.fdp_layout_multi_btns, "field 'mMultipleLayout'");
    // Each button is stored in the unbinder before its listener is set, and every stored button is
    // read back in unbind. Adding a button here needs a matching field and clearing step in
    // DatePickUnbinder.
    view = finder.findRequiredView(source, R.id.fdp_today, "method 'onTodayClick'");
    unbinder.todayButton = view;
    view.setOnClickListener(new DatePickTodayClick(this, target));
    view = finder.findRequiredView(source, R.id.fdp_tomorrow, "method 'onTomorrowClick'");
    unbinder.tomorrowButton = view;
    view.setOnClickListener(new DatePickTomorrowClick(this, target));
    view = finder.findRequiredView(source, R.id.fdp_after_tomorrow, "method 'onAfterTomorrowClick'");
    unbinder.afterTomorrowButton = view;
    view.setOnClickListener(new DatePickAfterTomorrowClick(this, target));
    view = finder.findRequiredView(source, R.id.fdp_today_plus_1, "method 'onTodayPlus1'");
    unbinder.todayPlus1Button = view;
    view.setOnClickListener(new DatePickTodayPlus1Click(this, target));
    view = finder.findRequiredView(source, R.id.fdp_today_plus_2, "method 'onTodayPlus2'");
    unbinder.todayPlus2Button = view;
    view.setOnClickListener(new DatePickTodayPlus2Click(this, target));
    view = finder.findRequiredView(source, R.id.fdp_today_plus_3, "method 'onTodayPlus3'");
    unbinder.todayPlus3Button = view;
    view.setOnClickListener(new DatePickTodayPlus3Click(this, target));
    return unbinder;
  }

  protected DatePickUnbinder<T> createUnbinder(T target) {
    return new DatePickUnbinder(target);
  }

  protected static class DatePickUnbinder<T extends FragmentDatePick> implements Unbinder {
    private T target;

    View todayButton;

    View tomorrowButton;

    View afterTomorrowButton;

    View todayPlus1Button;

    View todayPlus2Button;

    View todayPlus3Button;

    protected DatePickUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mDatePicker = null;
      target.mNormalLayout = null;
      target.mMultipleLayout = null;
      // Each listener is removed before its reference is dropped, so a button that outlives this
      // binding no longer calls into the unbound fragment.
      todayButton.setOnClickListener(null);
      todayButton = null;
      tomorrowButton.setOnClickListener(null);
      tomorrowButton = null;
      afterTomorrowButton.setOnClickListener(null);
      afterTomorrowButton = null;
      todayPlus1Button.setOnClickListener(null);
      todayPlus1Button = null;
      todayPlus2Button.setOnClickListener(null);
      todayPlus2Button = null;
      todayPlus3Button.setOnClickListener(null);
      todayPlus3Button = null;
      target = null;
    }
  }
}
