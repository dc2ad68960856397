/*
 * Sends a tap on a period item's background to its notifyClick, which reports the bound course
 * time.
 */
package com.zalnenex.xiaomuxc.ui.widget.date;

import android.view.View;

class PeriodItemClickListener implements View.OnClickListener
{
    final AnnotatedPeriodItemView owner;

    PeriodItemClickListener(AnnotatedPeriodItemView view)
    {
        owner = view;
    }

    @Override
    public void onClick(View view)
    {
        owner.notifyClick();
    }
}
