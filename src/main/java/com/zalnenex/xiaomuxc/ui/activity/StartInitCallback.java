/*
 * OkHttp callback for the start-up request: a failure sends the localized message to showFailure,
 * and any response has its whole body read and handed to onInitResult on the callback thread.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.Callback;

import java.io.IOException;

class StartInitCallback
  implements Callback
{
  final StartActivity activity;
  
  StartInitCallback(StartActivity activity)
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
    activity.onInitResult(response.body().string());
  }
}
