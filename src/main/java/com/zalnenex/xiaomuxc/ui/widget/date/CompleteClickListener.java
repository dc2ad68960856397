/*
 * Sends a tap on the action button straight to the item's complete, which notifies the listener
 * without asking.
 */
package com.zalnenex.xiaomuxc.ui.widget.date;

import android.view.View;

class CompleteClickListener implements View.OnClickListener
{
    final AnnotatedAppointmentItemView owner;

    CompleteClickListener(AnnotatedAppointmentItemView view)
    {
        owner = view;
    }

    @Override
    public void onClick(View view)
    {
        owner.complete();
    }
}
