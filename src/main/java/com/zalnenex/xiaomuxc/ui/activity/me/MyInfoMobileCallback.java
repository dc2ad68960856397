/*
 * Stores text confirmed in an input dialog as the user's mobile number, trimmed, and shows it; the
 * which argument is ignored.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

import android.text.TextUtils;
import com.zalnenex.xiaomuxc.ui.dialog.InputCallback;

class MyInfoMobileCallback implements InputCallback {
    final MyInfoActivity activity;

    MyInfoMobileCallback(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String value, int which) {
        // Null or empty input keeps the old number; input made only of spaces is stored as empty.
        if (!TextUtils.isEmpty(value)) {
            activity.user.mobile = value.trim();
            activity.mobileView.setText(activity.user.mobile);
        }
    }
}
