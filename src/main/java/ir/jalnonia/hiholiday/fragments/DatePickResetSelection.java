/*
 * A Runnable that, when run, sets the fragment's date picker selection to index 0, reading
 * mDatePicker then.
 */
package ir.jalnonia.hiholiday.fragments;

class DatePickResetSelection implements Runnable {
    final FragmentDatePick fragment;

    DatePickResetSelection(FragmentDatePick fragmentDatePick) {
        this.fragment = fragmentDatePick;
    }

    @Override
    public void run() {
        this.fragment.mDatePicker.setSelection(0);
    }
}
