package com.zalnenex.xiaomuxc.ui.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import java.util.Calendar;

/**
 * Date picker dialog. year and dayOfMonth fall back to today's value when left at zero; month,
 * where 0 is January, falls back only with the year.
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
        // A date with only the year supplied opens on January of that year with today's day.
        if (year == 0) {
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
        }
        if (dayOfMonth == 0) dayOfMonth = c.get(Calendar.DAY_OF_MONTH);

        // Create a new instance of DatePickerDialog and return it
        return new DatePickerDialog(getActivity(), dateSetListener, year, month, dayOfMonth);
    }

    public void setOnDateSetListener(DatePickerDialog.OnDateSetListener dateSetListener) {
        this.dateSetListener = dateSetListener;
    }
}
