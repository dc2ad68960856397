/*
 * Runs when the cancel dialog is confirmed and reports the row's current appointment through
 * onCancel; the input text and tag are ignored.
 */
package com.zalnenex.xiaomuxc.ui.widget.date;

import com.zalnenex.xiaomuxc.ui.dialog.InputCallback;

class CancelConfirmListener implements InputCallback
{
    final AppointmentItemView owner;
    
    CancelConfirmListener(AppointmentItemView view)
    {
        owner = view;
    }
    
    @Override
    public void onConfirm(String input, int tag)
    {
        owner.listener.onCancel(owner.appointment);
    }
}
