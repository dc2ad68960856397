/*
 * Formats the picked date as year-month-day, adding one to the zero-based month (so 0 becomes 1),
 * stores it on the registration activity and shows it.
 */
package com.zalnenex.xiaomuxc.ui.activity.register_login;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class BirthDateSetListener implements DatePickerDialog.OnDateSetListener {
    final Register2Activity activity;

    BirthDateSetListener(Register2Activity context){
        activity = context;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        activity.birthday = "" + year + "-" + (month + 1) + "-" + day;
        activity.birthdayText.setText(activity.birthday);
    }
}
