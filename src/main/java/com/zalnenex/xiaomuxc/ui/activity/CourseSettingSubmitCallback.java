/*
 * OkHttp callback for a submit: failures go to showFailure with the localized message, and every
 * response, error codes included, has its whole body read into a string and handed to
 * onSubmitResponse.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.Callback;

import java.io.IOException;

class CourseSettingSubmitCallback
  implements Callback
{
  final CourseSettingActivity activity;
  
  CourseSettingSubmitCallback(CourseSettingActivity activity)
  {
    this.activity = activity;
  }
  
  // Request failed
  @Override
  public void onFailure(Request request, IOException e)
  {
    activity.showFailure(e.getLocalizedMessage());
  }
  
  // Response received
  @Override
  public void onResponse(Response response)
    throws IOException
  {
    activity.onSubmitResponse(response.body().string());
  }
}
