/*
 * Cancel-button listener for the input dialog; it only dismisses the dialog and does not call the
 * InputCallback.
 */
package com.zalnenex.xiaomuxc.ui.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

final class InputCancelListener implements OnClickListener {

    final Dialog dialog;

    InputCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
