/*
 * Receives the CourseTimeModel of the period item the user tapped.
 */
package com.zalnenex.xiaomuxc.ui.widget.date;

import com.zalnenex.xiaomuxc.model.CourseTimeModel;

public interface PeriodClickListener 
{
    void onPeriodClick(CourseTimeModel courseTime);
}
