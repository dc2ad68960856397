/*
 * Sends a tap on the check-in view straight to the item's checkIn, with no confirmation step.
 */
package com.zalnenex.xiaomuxc.ui.widget.date;

import android.view.View;

class CheckInClickListener implements View.OnClickListener
{
    final AnnotatedAppointmentItemView owner;

    CheckInClickListener(AnnotatedAppointmentItemView view)
    {
        owner = view;
    }

    @Override
    public void onClick(View view)
    {
        owner.checkIn();
    }
}
