/*
 * Stores text confirmed in an input dialog as the user's autograph, trimmed, and shows it in the
 * activity's view; the which argument is ignored.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

import android.text.TextUtils;
import com.zalnenex.xiaomuxc.ui.dialog.InputCallback;

class MyInfoAutographCallback implements InputCallback {
    final MyInfoActivity activity;

    MyInfoAutographCallback(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String value, int which) {
        // Null or empty input keeps the old value; input made only of spaces passes this check and
        // is stored as empty.
        if (!TextUtils.isEmpty(value)) {
            activity.user.autograph = value.trim();
            activity.autographView.setText(activity.user.autograph);
        }
    }
}
