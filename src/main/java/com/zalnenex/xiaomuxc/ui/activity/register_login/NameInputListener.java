/*
 * InputCallback that writes a confirmed name into the realName field and the nameText view of
 * Register2Activity.
 */
package com.zalnenex.xiaomuxc.ui.activity.register_login;

import com.zalnenex.xiaomuxc.ui.dialog.InputCallback;

class NameInputListener implements InputCallback {

    final Register2Activity activity;

    NameInputListener(Register2Activity activity) {
        this.activity = activity;
    }

    /**
     * Stores the trimmed input as realName and shows it. inputType is not used.
     */
    @Override
    public void onConfirm(String newInfo, int inputType) {
        // newInfo must not be null, or trim throws a NullPointerException; an input of "  abc  "
        // is stored as "abc".
        activity.realName = newInfo.trim();
        activity.nameText.setText(activity.realName);
    }
}
