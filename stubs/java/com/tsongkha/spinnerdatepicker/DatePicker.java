package com.tsongkha.spinnerdatepicker;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Stand-in for SpinnerDatePicker's DatePicker: day, month and year spinners (NumberPickers).
 * Months are 0-based, as in Calendar; the minimum date limits the year.
 */
public class DatePicker extends FrameLayout {
    private final NumberPicker daySpinner;
    private final NumberPicker monthSpinner;
    private final NumberPicker yearSpinner;

    public DatePicker(Context context) {
        super(context);
        daySpinner = new NumberPicker(context);
        monthSpinner = new NumberPicker(context);
        yearSpinner = new NumberPicker(context);
        daySpinner.setMinValue(1);
        monthSpinner.setMinValue(0);
        monthSpinner.setMaxValue(11);
        monthSpinner.setDisplayedValues(new DateFormatSymbols().getShortMonths());
        yearSpinner.setMinValue(1900);
        yearSpinner.setMaxValue(2100);
        NumberPicker.OnValueChangeListener onChange = (picker, oldVal, newVal) -> updateDays();
        monthSpinner.setOnValueChangedListener(onChange);
        yearSpinner.setOnValueChangedListener(onChange);
        LinearLayout spinners = new LinearLayout(context);
        spinners.addView(daySpinner);
        spinners.addView(monthSpinner);
        spinners.addView(yearSpinner);
        addView(spinners);
    }

    public void init(int year, int monthOfYear, int dayOfMonth) {
        yearSpinner.setValue(year);
        monthSpinner.setValue(monthOfYear);
        updateDays();
        daySpinner.setValue(dayOfMonth);
    }

    /**
     * Only the year spinner is limited here; the library's picker, like Android's DatePicker, also
     * limits month and day and moves a date earlier than the minimum up to it.
     */
    public void setMinDate(long minDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(minDate);
        yearSpinner.setMinValue(calendar.get(Calendar.YEAR));
        updateDays();
    }

    private void updateDays() {
        daySpinner.setMaxValue(new GregorianCalendar(getYear(), getMonth(), 1).getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public int getYear() {
        return yearSpinner.getValue();
    }

    public int getMonth() {
        return monthSpinner.getValue();
    }

    public int getDayOfMonth() {
        return daySpinner.getValue();
    }
}
