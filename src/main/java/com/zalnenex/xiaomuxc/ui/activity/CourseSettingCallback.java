package com.zalnenex.xiaomuxc.ui.activity;

import com.d.a.ao;
import com.d.a.av;
import com.d.a.k;

import java.io.IOException;

class CourseSettingCallback
  implements k
{
  final CourseSettingActivity activity;
  
  CourseSettingCallback(CourseSettingActivity activity)
  {
    this.activity = activity;
  }
  
  // Request failed
  @Override
  public void a(ao request, IOException e)
  {
    activity.showFailure(e.getMessage());
  }
  
  // Response received
  @Override
  public void a(av response)
    throws IOException
  {
    activity.onPeriodListResponse(response.g().f());
  }
}
