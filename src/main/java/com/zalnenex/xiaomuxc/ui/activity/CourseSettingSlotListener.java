/*
 * Handles a tap on a time slot. A slot dated tomorrow or later with a nonzero status is turned
 * into a TrainerPeriodModel made of its formatted date and period id, and findAppointStatus
 * decides whether it is left alone, removed or added. Any other slot only gets a toast.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import android.widget.Toast;

import com.zalnenex.xiaomuxc.R;

import com.zalnenex.xiaomuxc.model.CourseTimeModel;
import com.zalnenex.xiaomuxc.model.TrainerPeriodModel;
import com.zalnenex.xiaomuxc.ui.widget.date.PeriodClickListener;
import com.zalnenex.xiaomuxc.util.CommonUtil;
import com.zalnenex.xiaomuxc.util.Logger;

import java.util.Calendar;
import java.util.Date;

class CourseSettingSlotListener
  implements PeriodClickListener
{
  final CourseSettingActivity activity;
  
  CourseSettingSlotListener(CourseSettingActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onPeriodClick(CourseTimeModel timeModel)
  {
    // Builds midnight at the start of tomorrow, so every slot for today counts as past, even one
    // later today.
    Calendar calendar = Calendar.getInstance();
    calendar.add(Calendar.DAY_OF_MONTH, 1);
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    Date tomorrow = calendar.getTime();
    // Both tests must pass; a slot with status 0 is refused the same way as a past one.
    if ((timeModel.date.compareTo(tomorrow) >= 0) && (timeModel.status != 0))
    {
      TrainerPeriodModel periodModel = new TrainerPeriodModel();
      periodModel.date = CommonUtil.dateFormat.format(timeModel.date);
      periodModel.period_id = timeModel.id;
      Logger.logError(CourseSettingActivity.TAG, "date = " + periodModel.date + " period_id =" + periodModel.period_id);
      // A result of 1 leaves the slot as it is, 0 removes it, and any other value adds it.
      int i = activity.findAppointStatus(periodModel);
      if (i == 1) {
        return;
      }
      if (i == 0)
      {
        activity.removePeriod(periodModel);
        // The adapter redraws from displayPeriods after the removal.
        activity.timeAdapter.refreshData(activity.displayPeriods);
        return;
      }
      // A new slot goes into both selectedPeriods and displayPeriods, and the adapter is refreshed
      // from displayPeriods only.
      activity.selectedPeriods.add(periodModel);
      activity.displayPeriods.add(periodModel);
      activity.timeAdapter.refreshData(activity.displayPeriods);
      return;
    }
    Toast.makeText(activity.context, R.string.past_date_not_editable, Toast.LENGTH_SHORT).show();
  }
}
