/*
 * Forwards a tap on the penalty button to confirmPenalty, so a warning dialog appears before any
 * penalty is reported.
 */
package com.zalnenex.xiaomuxc.ui.widget.date;

import android.view.View;

class PenaltyClickListener implements View.OnClickListener
{
    final AnnotatedAppointmentItemView owner;

    PenaltyClickListener(AnnotatedAppointmentItemView view)
    {
        owner = view;
    }

    @Override
    public void onClick(View view)
    {
        owner.confirmPenalty();
    }
}
