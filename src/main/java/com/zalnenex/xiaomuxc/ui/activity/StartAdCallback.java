/*
 * OkHttp callback for the start ad request: a failure sends the exception message to showFailure,
 * and any response has its whole body read and handed to onStartAdResponse on the callback thread.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.Callback;

import java.io.IOException;

class StartAdCallback
  implements Callback
{
  final StartActivity activity;
  
  StartAdCallback(StartActivity activity)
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
    activity.onStartAdResponse(response.body().string());
  }
}
