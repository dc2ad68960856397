/*
 * InputCallback that writes a confirmed address into the idAddress field and the addressText view
 * of Register2Activity.
 */
package com.zalnenex.xiaomuxc.ui.activity.register_login;

import com.zalnenex.xiaomuxc.ui.dialog.InputCallback;

class AddressInputListener implements InputCallback {
    final Register2Activity activity;

    AddressInputListener(Register2Activity context) {
        activity = context;
    }

    /**
     * Stores and shows the trimmed text. The list position is not used.
     */
    @Override
    public void onConfirm(String s, int position) {
        // s must not be null, or trim throws a NullPointerException; an input of "  abc  " is
        // stored as "abc".
        activity.idAddress = s.trim();
        // Reads back idAddress, so the view always shows exactly the stored trimmed value.
        activity.addressText.setText(activity.idAddress);
    }
}
