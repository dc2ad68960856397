/*
 * Confirm-button listener for the input dialog. It reads the EditText at click time rather than at
 * construction, trims the text, passes it to the callback if one is set, with which 0, and then
 * dismisses the dialog.
 */
package com.zalnenex.xiaomuxc.ui.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

final class InputConfirmListener implements OnClickListener {
    final EditText input;
    final InputCallback callback;
    final Dialog dialog;

    InputConfirmListener(EditText input, InputCallback callback, Dialog dialog) {
        this.input = input;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Because of the trim, a field holding only spaces arrives as an empty string.
        String value = input.getText().toString().trim();
        if (callback != null) {
            callback.onConfirm(value, 0);
        }
        dialog.dismiss();
    }
}
