/*
 * Runs when the penalty dialog is confirmed and reports the row's current appointment through
 * onPenalty; the input and tag go unused.
 */
package com.zalnenex.xiaomuxc.ui.widget.date;

import com.zalnenex.xiaomuxc.ui.dialog.InputCallback;

class PenaltyConfirmListener implements InputCallback
{
    final AppointmentItemView owner;
    
    PenaltyConfirmListener(AppointmentItemView view)
    {
        owner = view;
    }
    
    @Override
    public void onConfirm(String input, int tag)
    {
        owner.listener.onPenalty(owner.appointment);
    }
}
