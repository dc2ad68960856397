/*
 * Starts a new search from page 1 when the keyboard's search action is used.
 */
package com.zalnenex.xiaomuxc.ui.activity.students;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.util.AppInfoUtils;

class AddStudentSearchListener implements TextView
        .OnEditorActionListener {

    final AddStudentActivity activity;

    AddStudentSearchListener(AddStudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId,
                                  KeyEvent event) {
        boolean isHandled = false;
        // Only the search action is consumed. Returning false for other actions leaves their
        // default handling in place.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            AppInfoUtils.hideSoftKeyboard(activity);

            String searchStr = activity.searchInput.getText().toString()
                    .trim();
            // Resetting page makes the response clear the previous results instead of appending.
            // The trimmed text may be empty and is still sent.
            activity.page = 1;
            activity.loadStudents(searchStr, true);

            isHandled = true;
        }
        return isHandled;
    }
}
