package com.tsongkha.spinnerdatepicker;

import android.content.Context;

import java.util.GregorianCalendar;

/** Stand-in for SpinnerDatePicker's SpinnerDatePickerDialogBuilder. */
public class SpinnerDatePickerDialogBuilder {
    private Context context;
    private DatePickerDialog.OnDateSetListener callBack;
    private int spinnerTheme;
    private GregorianCalendar defaultDate = new GregorianCalendar(1980, 0, 1);
    private GregorianCalendar minDate = new GregorianCalendar(1900, 0, 1);

    public SpinnerDatePickerDialogBuilder context(Context context) {
        this.context = context;
        return this;
    }

    public SpinnerDatePickerDialogBuilder callback(DatePickerDialog.OnDateSetListener callBack) {
        this.callBack = callBack;
        return this;
    }

    public SpinnerDatePickerDialogBuilder spinnerTheme(int spinnerTheme) {
        this.spinnerTheme = spinnerTheme;
        return this;
    }

    public SpinnerDatePickerDialogBuilder defaultDate(int year, int monthIndexedFromZero, int day) {
        this.defaultDate = new GregorianCalendar(year, monthIndexedFromZero, day);
        return this;
    }

    public SpinnerDatePickerDialogBuilder minDate(int year, int monthIndexedFromZero, int day) {
        this.minDate = new GregorianCalendar(year, monthIndexedFromZero, day);
        return this;
    }

    /**
     * The library's builder also takes a maximum date; this stub has none beyond the picker's
     * fixed year range ending at 2100.
     */
    public DatePickerDialog build() {
        if (context == null) throw new IllegalArgumentException("Context must not be null");
        return new DatePickerDialog(context, spinnerTheme, callBack,
                defaultDate.get(GregorianCalendar.YEAR), defaultDate.get(GregorianCalendar.MONTH),
                defaultDate.get(GregorianCalendar.DAY_OF_MONTH), minDate.getTimeInMillis());
    }
}
