/*
 * OkHttp callback for the free-status update: a network failure goes to showFailure with the
 * localized message, and any response, whatever its status code, is read into a string for
 * onUpdateFreeResponse.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.Callback;

import java.io.IOException;

class CourseSettingFreeStatusCallback
  implements Callback
{
  final CourseSettingActivity activity;
  
  CourseSettingFreeStatusCallback(CourseSettingActivity activity)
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
    // string() reads the whole body and closes it, on the client's callback thread.
    activity.onUpdateFreeResponse(response.body().string());
  }
}
