/*
 * Handles a pull on the pager by loading the date range again, clearing hasPeriodList and
 * requesting trainer periods for the days of the first week.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import android.support.v4.view.ViewPager;

import com.zalnenex.xiaomuxc.util.CommonUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

import java.util.Date;

class CourseSettingRefreshListener
  implements OnRefreshListener<ViewPager>
{
  final CourseSettingActivity activity;
  
  CourseSettingRefreshListener(CourseSettingActivity activity)
  {
    this.activity = activity;
  }
  
  // Pull-to-refresh: reload the first visible week
  @Override
  public void onRefresh(PullToRefreshBase<ViewPager> refreshView)
  {
    // This runs before the reads below, so the start and end dates come from the range it has just
    // loaded.
    activity.loadDateRange(5, false);
    // The request spans days 0 through 4 of week 0, both formatted with CommonUtil.dateFormat.
    Date startDate = activity.dateModels.get(0).dateModels.get(0).date;
    String startStr = CommonUtil.dateFormat.format(startDate);
    Date endDate = activity.dateModels.get(0).dateModels.get(4).date;
    String endStr = CommonUtil.dateFormat.format(endDate);
    // The flag is cleared before the request is sent.
    activity.hasPeriodList = false;
    activity.requestTrainerPeriods(startStr, endStr);
  }
}
