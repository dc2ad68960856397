/*
 * Forwards a tap on the cancel button to the item's confirmCancel, which asks for confirmation
 * before anything is cancelled.
 */
package com.zalnenex.xiaomuxc.ui.widget.date;

import android.view.View;

class CancelClickListener implements View.OnClickListener
{
    final AnnotatedAppointmentItemView owner;

    CancelClickListener(AnnotatedAppointmentItemView view)
    {
        owner = view;
    }

    @Override
    public void onClick(View view)
    {
        owner.confirmCancel();
    }
}
