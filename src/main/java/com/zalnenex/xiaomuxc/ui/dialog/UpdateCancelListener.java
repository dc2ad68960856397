/*
 * Click listener that holds a Dialog and only dismisses it on any click. Unlike the confirm
 * listener, it reports nothing to a callback.
 */
package com.zalnenex.xiaomuxc.ui.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Dismisses the update dialog without a callback. The button is hidden when hideCancel is true.
 */
final class UpdateCancelListener implements OnClickListener {

    final Dialog dialog;

    UpdateCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
