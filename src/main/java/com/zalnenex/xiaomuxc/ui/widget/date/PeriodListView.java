/*
 * Lays out course periods in two rows and highlights the ones found in the trainer's periods. For
 * each course time, bind builds a divider and a PeriodItemView and adds both to the row chosen by
 * type. It then looks up the trainer's entry for that date and period to choose the style and
 * mark. Both containers are set only by AnnotatedPeriodListView, so instances must be built there.
 */
package com.zalnenex.xiaomuxc.ui.widget.date;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.model.CourseTimeModel;
import com.zalnenex.xiaomuxc.model.TrainerPeriodModel;
import com.zalnenex.xiaomuxc.util.CommonUtil;
import com.zalnenex.xiaomuxc.util.Logger;

import java.util.ArrayList;

public class PeriodListView extends LinearLayout
{
    private static final String TAG = PeriodListView.class.getSimpleName();

    private Context context;

    LinearLayout firstContainer;

    LinearLayout secondContainer;

    public ArrayList<CourseTimeModel> courseTimes;
    ArrayList<TrainerPeriodModel> trainerPeriods;

    public PeriodListView(Context context)
    {
        super(context);
        this.context = context;
    }

    public void bind(ArrayList<CourseTimeModel> courseTimes, PeriodClickListener clickListener, ArrayList<TrainerPeriodModel> trainerPeriods)
    {
        this.courseTimes = courseTimes;
        this.trainerPeriods = trainerPeriods;
        // Converts 1 dp to pixels for the divider width and truncates the result: at density 2.0
        // it is 2 px, at 1.5 it is 1 px.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources()
                .getDisplayMetrics());

        // courseTimes must be non-null, and each call appends to the containers without clearing
        // them.
        for (CourseTimeModel courseTime : courseTimes)
        {
            View divider = new View(context);
            divider.setLayoutParams(new LayoutParams(width, LayoutParams.MATCH_PARENT));
            divider.setBackgroundResource(R.drawable.period_divider);

            PeriodItemView periodView = AnnotatedPeriodItemView.build(context);
            // Width WRAP_CONTENT with weight 1 lets the items share a row's spare width equally,
            // while the dividers keep their fixed width.
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.MATCH_PARENT);
            params.weight = 1;
            periodView.bind(courseTime, clickListener);
            periodView.setLayoutParams(params);
            // Type 1 goes to the first row and type 2 to the second, each preceded by its divider;
            // any other type is built and styled but never added.
            if (courseTime.type == 1)
            {
                firstContainer.addView(divider);
                firstContainer.addView(periodView);
            }

            if (courseTime.type == 2)
            {
                secondContainer.addView(divider);
                secondContainer.addView(periodView);
            }

            // The formatted date must equal TrainerPeriodModel.date exactly. For example, an entry
            // with this date, period_id 5 and appoint_status 1 gives the selected style with the
            // mark. appoint_status 0 gives the selected style without it, and no entry gives -1
            // and the normal style.
            String date = CommonUtil.dateFormat.format(courseTime.date);
            int status = findAppointStatus(date, courseTime.id);
            if (status == -1)
            {
                periodView.setNormalStyle();

            } else
            {
                Logger.logError(TAG, "date = " + date + " period_id =" + courseTime.id);
                periodView.setSelectedStyle();
                if (status == 1)
                {
                    periodView.showMark();
                } else
                {
                    periodView.hideMark();
                }

            }
        }
    }

    // appoint status of the trainer's period on that date, -1 if there is none
    int findAppointStatus(String date, int period_id)
    {
        // The first match wins if several entries share a date and period id, and a null list
        // counts as no match.
        if (trainerPeriods != null)
        {
            for (TrainerPeriodModel model : trainerPeriods)
            {
                if (model.date.equals(date) && model.period_id == period_id)
                {
                    return model.appoint_status;
                }
            }
        }

        return -1;
    }
}
