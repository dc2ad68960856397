package com.zalnenex.xiaomuxc.ui.activity;

import com.d.a.ao;
import com.d.a.av;
import com.d.a.k;

import java.io.IOException;

class CourseSettingSyncCallback
  implements k
{
  final CourseSettingActivity activity;
  
  CourseSettingSyncCallback(CourseSettingActivity activity)
  {
    this.activity = activity;
  }
  
  // Request failed
  @Override
  public void a(ao request, IOException e)
  {
    activity.showFailure(e.getLocalizedMessage());
  }
  
  // Response received
  @Override
  public void a(av response)
    throws IOException
  {
    activity.onUpdateFreeResponse(response.g().f());
  }
}
