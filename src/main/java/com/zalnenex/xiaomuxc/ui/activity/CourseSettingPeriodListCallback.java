/*
 * OkHttp callback for the period list: failures go to showFailure with the raw exception message,
 * and every response, error codes included, has its whole body read into a string and handed to
 * onPeriodListResponse.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.Callback;

import java.io.IOException;

class CourseSettingPeriodListCallback
  implements Callback
{
  final CourseSettingActivity activity;
  
  CourseSettingPeriodListCallback(CourseSettingActivity activity)
  {
    this.activity = activity;
  }
  
  // Request failed
  @Override
  public void onFailure(Request request, IOException e)
  {
    activity.showFailure(e.getMessage());
  }
  
  // Response received
  @Override
  public void onResponse(Response response)
    throws IOException
  {
    activity.onPeriodListResponse(response.body().string());
  }
}
