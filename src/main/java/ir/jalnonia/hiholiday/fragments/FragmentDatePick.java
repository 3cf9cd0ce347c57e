/*
 * Shows a Persian date picker and reports chosen dates to the hosting activity through
 * DatePickListener. The arguments read in onViewCreated decide the setup. For a departure, the
 * picker starts today in single mode with the today, tomorrow and after-tomorrow row. Otherwise it
 * starts at the passed date, in single or range mode, with the row of plus-one to plus-three
 * buttons. In both cases the last selectable day is the first day of the Persian month eight
 * months ahead. The listener is taken from the activity in onAttach and dropped in onDetach.
 */
package ir.jalnonia.hiholiday.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.jalnonia.datepicker.PersianDatePickerView;
import ir.jalnonia.datepicker.util.DateConverter;
import ir.jalnonia.hiholiday.HiHoliday;
import ir.jalnonia.hiholiday.R;
import ir.jalnonia.hiholiday.util.FontLoader;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FragmentDatePick extends Fragment {
    public static final String logTag = FragmentDatePick.class.getSimpleName();
    @BindView(R.id.fdp_date_picker)
    PersianDatePickerView mDatePicker;
    @BindView(R.id.fdp_layout_single_btns)
    LinearLayoutCompat mNormalLayout;
    @BindView(R.id.fdp_layout_multi_btns)
    LinearLayoutCompat mMultipleLayout;
    /**
     * Set from the "DateType" argument. In the non-departure case it picks how the picker is
     * initialized and which listener method the plus buttons call.
     */
    PersianDatePickerView.DatePickerMode pickerType;
    /**
     * Starts as true and stays true unless the "DateIsGO" argument is present.
     */
    boolean isDeparture = true;
    private Activity activity;
    private Context context;
    /**
     * The "DateTimeSelect" argument. It is the start date of the non-departure picker and the base
     * that the plus buttons add days to.
     */
    private Date selectedDate;
    private Date maxDate;
    DatePickListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            activity = getActivity();
        } catch (Exception crash) {
            HiHoliday.trackException(crash);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_date_pick, container, false);
            ButterKnife.bind(this, view);
            context = getContext();
        } catch (Exception crash) {
            HiHoliday.trackException(crash);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            Bundle bundle = getArguments();
            pickerType = (PersianDatePickerView.DatePickerMode) bundle.getSerializable("DateType");
            selectedDate = (Date) bundle.getSerializable("DateTimeSelect");
            maxDate = (Date) bundle.getSerializable("DateTimeHigh");
            isDeparture = bundle.getBoolean("DateIsGO", isDeparture);
            // Holds the current time and serves as the start date in the departure case.
            Calendar cal = Calendar.getInstance();
            Calendar lastDay = Calendar.getInstance();
            // Last selectable date: first day of the Persian month eight months from now
            lastDay.add(Calendar.MONTH, 8);
            // Calendar months are zero-based, while DateConverter takes and returns one-based
            // months. Hence the +1 here and the -1 when converting back.
            DateConverter dateConverter = new DateConverter(lastDay.get(Calendar.YEAR), lastDay.get(Calendar.MONTH) + 1, lastDay.get(Calendar.DATE));
            // Setting the Persian day to 1 pulls the limit back to the start of that month. For
            // example, if eight months ahead falls on Persian day 20, the limit moves 19 days
            // earlier.
            dateConverter.setPersianDate(dateConverter.getPersianYear(), dateConverter.getPersianMonth(), 1);
            lastDay.set(dateConverter.getGregorianYear(), dateConverter.getGregorianMonth() - 1, dateConverter.getGregorianDay());
            // This separate try lets a failing init still reach the typeface and listener setup
            // below.
            try {
                if (isDeparture) {
                    mDatePicker.init(cal.getTime(), lastDay.getTime()).inMode(PersianDatePickerView.DatePickerMode.SINGLE);
                    mMultipleLayout.setVisibility(View.GONE);
                    mNormalLayout.setVisibility(View.VISIBLE);
                } else {
                    if (pickerType == PersianDatePickerView.DatePickerMode.MULTIPLE) {
                        // Both non-departure branches start the picker at selectedDate. MULTIPLE
                        // uses single-select mode, while RANGE also preselects selectedDate, or
                        // today when it is null. Any other type sets up neither branch.
                        mDatePicker.init(selectedDate, lastDay.getTime()).inMode(PersianDatePickerView.DatePickerMode.SINGLE);
                        mNormalLayout.setVisibility(View.GONE);
                        mMultipleLayout.setVisibility(View.VISIBLE);
                    } else if (pickerType == PersianDatePickerView.DatePickerMode.RANGE) {
                        mDatePicker.init(selectedDate, lastDay.getTime()).inMode(PersianDatePickerView.DatePickerMode.RANGE)
                                .withSelectedDate(selectedDate == null ? new Date() : selectedDate);
                        mNormalLayout.setVisibility(View.GONE);
                        mMultipleLayout.setVisibility(View.VISIBLE);
                    }

                }
            } catch (Exception crash) {
                HiHoliday.trackException(crash);
            }
            mDatePicker.setTypeface(FontLoader.loadTypeface(context, FontLoader.FontType.IranSansBold));
            mDatePicker.setOnDateSelectedListener(new DatePickSelectionListener(this));
            // post defers the reset to a later pass of the UI thread's message queue, after the
            // setup above has finished.
            mDatePicker.post(new DatePickResetSelection(this));
        } catch (Exception crash) {
            HiHoliday.trackException(crash);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        HiHoliday.trackScreen(logTag);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity)
            try {
                // An activity that does not implement DatePickListener makes the cast throw. The
                // exception is tracked and listener stays null, so later clicks throw inside their
                // own try blocks and are only tracked.
                listener = (DatePickListener) context;
            } catch (Exception crash) {
                HiHoliday.trackException(crash);
            }
    }

    // The listener goes at detach, not with the view: a view rebuilt from the back stack still
    // needs it.
    @Override
    public void onDetach() {
        super.onDetach();
        try {
            if (listener != null)
                listener = null;
        } catch (Exception crash) {
            HiHoliday.trackException(crash);
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.fdp_today)
    public void onTodayClick() {
        try {
            // These three buttons use the current time, not selectedDate, and report a single date
            // through onDateSelected. Tomorrow adds 1 day and after-tomorrow adds 2.
            Calendar cal = Calendar.getInstance();
            listener.onDateSelected(cal.getTime());
        } catch (Exception crash) {
            HiHoliday.trackException(crash);
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.fdp_tomorrow)
    public void onTomorrowClick() {
        try {
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DATE, 1);
            listener.onDateSelected(cal.getTime());
        } catch (Exception crash) {
            HiHoliday.trackException(crash);
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.fdp_after_tomorrow)
    public void onAfterTomorrowClick() {
        try {
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DATE, 2);
            listener.onDateSelected(cal.getTime());
        } catch (Exception crash) {
            HiHoliday.trackException(crash);
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.fdp_today_plus_1)
    public void onTodayPlus1() {
        try {
            Calendar cal = Calendar.getInstance();
            // The offset is counted from selectedDate, not from today. A null selectedDate makes
            // setTime throw; the exception is tracked and nothing is selected.
            cal.setTime(selectedDate);
            cal.add(Calendar.DATE, 1);
            mDatePicker.selectDate(cal.getTime());
            // MULTIPLE reports the picker's whole selection after every click. RANGE reports only
            // once the picker holds more than one date, that is, a start and an end.
            if (pickerType == PersianDatePickerView.DatePickerMode.MULTIPLE)
                listener.onMultipleDatesSelected(mDatePicker.getSelectedDates());
            else if (pickerType == PersianDatePickerView.DatePickerMode.RANGE && mDatePicker.getSelectedDates().size() > 1)
                listener.onRangeSelected(mDatePicker.getSelectedDates());
        } catch (Exception crash) {
            HiHoliday.trackException(crash);
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.fdp_today_plus_2)
    public void onTodayPlus2() {
        try {
            Calendar cal = Calendar.getInstance();
            // Same steps as onTodayPlus1, with a two-day offset from selectedDate.
            cal.setTime(selectedDate);
            cal.add(Calendar.DATE, 2);
            mDatePicker.selectDate(cal.getTime());
            if (pickerType == PersianDatePickerView.DatePickerMode.MULTIPLE)
                listener.onMultipleDatesSelected(mDatePicker.getSelectedDates());
            else if (pickerType == PersianDatePickerView.DatePickerMode.RANGE && mDatePicker.getSelectedDates().size() > 1)
                listener.onRangeSelected(mDatePicker.getSelectedDates());
        } catch (Exception crash) {
            HiHoliday.trackException(crash);
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.fdp_today_plus_3)
    public void onTodayPlus3() {
        try {
            Calendar cal = Calendar.getInstance();
            // Same steps as onTodayPlus1, with a three-day offset from selectedDate.
            cal.setTime(selectedDate);
            cal.add(Calendar.DATE, 3);
            mDatePicker.selectDate(cal.getTime());
            if (pickerType == PersianDatePickerView.DatePickerMode.MULTIPLE)
                listener.onMultipleDatesSelected(mDatePicker.getSelectedDates());
            else if (pickerType == PersianDatePickerView.DatePickerMode.RANGE && mDatePicker.getSelectedDates().size() > 1)
                listener.onRangeSelected(mDatePicker.getSelectedDates());
        } catch (Exception crash) {
            HiHoliday.trackException(crash);
        }
    }

    /**
     * Implemented by the hosting activity. onDateSelected receives the single-date buttons'
     * results. onMultipleDatesSelected and onRangeSelected receive the picker's full selection
     * from the plus buttons, depending on pickerType.
     */
    public interface DatePickListener {
        void onDateSelected(Date date);

        void onMultipleDatesSelected(List<Date> dates);

        void onRangeSelected(List<Date> dates);
    }
}
