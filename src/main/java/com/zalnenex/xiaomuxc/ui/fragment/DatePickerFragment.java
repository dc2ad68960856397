package com.zalnenex.xiaomuxc.ui.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import java.util.Calendar;

/**
 * Date picker dialog. Each of year, month and dayOfMonth falls back to today's value when left at
 * zero.
 */
public class DatePickerFragment extends DialogFragment {

    DatePickerDialog.OnDateSetListener dateSetListener;

    int year;
    int month;
    int dayOfMonth;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        // Fields are defaulted one by one, so a date with only the year supplied opens on that
        // year with today's month and day.
        if (year == 0) year = c.get(Calendar.YEAR);
        if (month == 0) month = c.get(Calendar.MONTH);
        if (dayOfMonth == 0) dayOfMonth = c.get(Calendar.DAY_OF_MONTH);

        // Create a new instance of DatePickerDialog and return it
        return new DatePickerDialog(getActivity(), dateSetListener, year, month, dayOfMonth);
    }

    public void setOnDateSetListener(DatePickerDialog.OnDateSetListener dateSetListener) {
        this.dateSetListener = dateSetListener;
    }
}
