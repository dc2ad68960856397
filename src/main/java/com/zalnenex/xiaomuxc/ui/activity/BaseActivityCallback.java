package com.zalnenex.xiaomuxc.ui.activity;

import java.io.IOException;

/**
 * Routes one request's outcome: failures to showFailure, response bodies to onVersionResponse.
 */
class BaseActivityCallback
  implements com.squareup.okhttp.Callback
{
  final BaseActivity activity;
  
  BaseActivityCallback(BaseActivity paramBaseActivity)
  {
    this.activity = paramBaseActivity;
  }
  
  @Override
  public void onFailure(com.squareup.okhttp.Request paramRequest, IOException paramIOException)
  {
    // The exception message can be null and is passed on unchanged.
    this.activity.showFailure(paramIOException.getMessage());
  }
  
  @Override
  public void onResponse(com.squareup.okhttp.Response paramResponse)
    throws IOException
  {
    this.activity.onVersionResponse(paramResponse.body().string());
  }
}
