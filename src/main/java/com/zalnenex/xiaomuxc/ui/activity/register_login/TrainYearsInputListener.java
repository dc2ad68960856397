/*
 * Handles the confirm step of the training-years input dialog for a Register2Activity: it parses
 * the entered text, checks its range, and on success writes both the activity's trainYears field
 * and its trainYearsText label.
 */
package com.zalnenex.xiaomuxc.ui.activity.register_login;

import android.widget.Toast;

import com.zalnenex.xiaomuxc.ui.dialog.InputCallback;

class TrainYearsInputListener implements InputCallback {
    final Register2Activity activity;

    TrainYearsInputListener(Register2Activity context) {
        activity = context;
    }

    @Override
    public void onConfirm(String s, int position) {
        // The text is trimmed first, so " 12 " gives 12; text that is not a whole number, such as
        // "3.5", makes parseInt throw NumberFormatException, which is not caught here.
        int years = Integer.parseInt(s.trim());
        // Only 1 to 50 inclusive is accepted. Outside that, a toast is shown and the previous
        // value is kept.
        if (years > 50 || years < 1) {
            Toast.makeText(activity.context, "教龄输入错误", Toast.LENGTH_SHORT).show();
        } else {
            activity.trainYears = s.trim();
            // The stored value is the bare number, and "年" is added only for display.
            activity.trainYearsText.setText(activity.trainYears + "年");
        }
    }
}
