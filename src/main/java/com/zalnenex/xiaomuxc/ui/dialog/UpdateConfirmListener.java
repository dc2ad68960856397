/*
 * Click listener holding an optional InputCallback and a Dialog. A click reports the confirm to
 * the callback, if there is one, before the dialog closes.
 */
package com.zalnenex.xiaomuxc.ui.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Wired to the update dialog's confirm button. It reports the click, then closes the dialog.
 */
final class UpdateConfirmListener implements OnClickListener {

    final InputCallback callback;
    final Dialog dialog;

    UpdateConfirmListener(InputCallback callback, Dialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            // There is no text field here, so value is null. Which -1 separates this from the
            // input dialog's 0.
            callback.onConfirm(null, -1);
        }
        // Runs whether or not a callback was given, but is not reached if onConfirm throws.
        dialog.dismiss();
    }
}
