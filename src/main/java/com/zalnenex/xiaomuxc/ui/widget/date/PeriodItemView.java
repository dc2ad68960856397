/*
 * Shows one course period as a start time, an end time, an indicator and an optional mark, and
 * reports taps to a PeriodClickListener. bind stores the course time and listener and fills the
 * texts. PeriodListView then applies either the selected or the normal style and shows or hides
 * the mark.
 */
package com.zalnenex.xiaomuxc.ui.widget.date;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.model.CourseTimeModel;

public class PeriodItemView extends LinearLayout
{
    private static final String TAG = PeriodItemView.class.getSimpleName();

    private Context context;

    LinearLayout background;

    TextView startTimeText;

    TextView endTimeText;

    TextView markText;

    View indicator;

    CourseTimeModel courseTime;

    PeriodClickListener listener;

    public PeriodItemView(Context context)
    {
        super(context);
        this.context = context;
    }

    public void bind(CourseTimeModel courseTime, PeriodClickListener listener)
    {
        this.courseTime = courseTime;
        this.listener = listener;

        startTimeText.setText(courseTime.start_time);
        endTimeText.setText(courseTime.end_time);
        // Status 0 hides both times and the indicator but keeps their space. Other statuses leave
        // visibility as it was, so nothing here shows these views again once they are hidden.
        if (courseTime.status == 0)
        {
            startTimeText.setVisibility(INVISIBLE);
            endTimeText.setVisibility(INVISIBLE);
            indicator.setVisibility(INVISIBLE);
        }
    }

    void notifyClick()
    {
        listener.onPeriodClick(courseTime);
    }

    /**
     * Replaces the listener set by bind; notifyClick uses whichever was set last.
     */
    public void setInf(PeriodClickListener inf)
    {
        this.listener = inf;
    }

    public void setSelectedStyle()
    {

        startTimeText.setTextColor(context.getResources().getColor(R.color.period_white));
        indicator.setBackgroundResource(R.color.period_white);
        endTimeText.setTextColor(context.getResources().getColor(R.color.period_white));
        background.setBackgroundResource(R.color.period_bg_selected);
    }

    public void setNormalStyle()
    {

        startTimeText.setTextColor(context.getResources().getColor(R.color.period_text_normal));
        indicator.setBackgroundResource(R.color.period_text_normal);
        endTimeText.setTextColor(context.getResources().getColor(R.color.period_text_normal));
        background.setBackgroundResource(R.color.period_white);
    }

    /**
     * Mark visibility is set separately from style, and hideMark uses INVISIBLE so the mark's
     * space stays.
     */
    public void showMark()
    {
        markText.setVisibility(View.VISIBLE);
    }

    public void hideMark()
    {
        markText.setVisibility(View.INVISIBLE);
    }
}
