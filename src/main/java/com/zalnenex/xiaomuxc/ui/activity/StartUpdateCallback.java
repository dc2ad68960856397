package com.zalnenex.xiaomuxc.ui.activity;

import com.d.a.ao;
import com.d.a.av;
import com.d.a.k;

import java.io.IOException;

class StartUpdateCallback
  implements k
{
  final StartActivity activity;
  
  StartUpdateCallback(StartActivity activity)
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
    activity.onStartAdResponse(response.g().f());
  }
}
