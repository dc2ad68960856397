/*
 * Click listener that dismisses the dialog it was built with; DialogUtils uses it for the cancel
 * button of the confirm dialog.
 */
package com.zalnenex.xiaomuxc.ui.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

final class DismissDialogListener implements OnClickListener {

    final Dialog dialog;

    DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
