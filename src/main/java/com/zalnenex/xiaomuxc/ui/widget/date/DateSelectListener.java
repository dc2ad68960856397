/*
 * Receives the DateModel of the date cell the user tapped.
 */
package com.zalnenex.xiaomuxc.ui.widget.date;

import com.zalnenex.xiaomuxc.model.DateModel;

public interface DateSelectListener
{
    void onDateSelected(DateModel date);
}
