/*
 * Sends a tap on a date cell's click area to the cell's notifyClick, which passes its date on.
 */
package com.zalnenex.xiaomuxc.ui.widget.date;

import android.view.View;

class DateClickListener implements android.view.View.OnClickListener
{
    final AnnotatedDateCellView owner;

    DateClickListener(AnnotatedDateCellView view)
    {
        owner = view;
    }

    @Override
    public void onClick(View view)
    {
        owner.notifyClick();
    }
}
