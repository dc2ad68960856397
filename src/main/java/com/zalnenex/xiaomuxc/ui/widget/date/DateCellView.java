/*
 * Displays one day cell with a date, a weekday and an optional dot, and reports taps to a
 * DateSelectListener. bind fills the texts and the dot from a DateModel, while setSelected
 * recolours the date and decides whether the cell is clickable.
 */
package com.zalnenex.xiaomuxc.ui.widget.date;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.model.DateModel;

public class DateCellView extends LinearLayout
{
    private static final String TAG = DateCellView.class.getSimpleName();

    private Context context;

    TextView weekText;

    RelativeLayout clickArea;

    ImageView dotView;

    TextView dateText;

    public DateModel date;

    DateSelectListener listener;

    public DateCellView(Context context)
    {
        super(context);
        this.context = context;
    }

    public void bind(DateModel date)
    {
        this.date = date;
        dateText.setText(date.dateStr);
        weekText.setText(date.dateWeek);
        // INVISIBLE rather than GONE keeps the dot's space, so cells with and without a dot line
        // up.
        if (date.showDot)
        {
            dotView.setVisibility(VISIBLE);
        }else{
            dotView.setVisibility(INVISIBLE);
        }

    }

    /**
     * setInf must be called before the first tap, since listener is set only there.
     */
    void notifyClick()
    {
        listener.onDateSelected(date);
    }

    public void setInf(DateSelectListener inf)
    {
        this.listener = inf;
    }

    /**
     * Reads date.showGray when deselecting, so bind must run before setSelected(false). A gray,
     * unselected date turns off clicks on the click area; selected and other dates stay clickable.
     */
    @Override
    public void setSelected(boolean selected)
    {
        if(selected)
        {
            dateText.setTextColor(context.getResources().getColor(R.color.date_text_selected));
            clickArea.setClickable(true);
        }
        else
        {
            // grayed dates cannot be picked
            if(date.showGray)
            {
                clickArea.setClickable(false);
                dateText.setTextColor(context.getResources().getColor(R.color.date_text_gray));
            }
            else
            {
                clickArea.setClickable(true);
                dateText.setTextColor(context.getResources().getColor(R.color.date_text_normal));
            }
        }

    }
}
