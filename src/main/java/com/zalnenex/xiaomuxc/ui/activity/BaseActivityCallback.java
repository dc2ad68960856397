/*
 * Bridges an OkHttp call to the activity: the full response body text goes to onVersionResponse,
 * and a failed call's exception message goes to showFailure.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import java.io.IOException;

class BaseActivityCallback
  implements com.squareup.okhttp.Callback
{
  final BaseActivity activity;
  
  BaseActivityCallback(BaseActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onFailure(com.squareup.okhttp.Request request, IOException e)
  {
    this.activity.showFailure(e.getMessage());
  }
  
  @Override
  public void onResponse(com.squareup.okhttp.Response response)
    throws IOException
  {
    this.activity.onVersionResponse(response.body().string());
  }
}
