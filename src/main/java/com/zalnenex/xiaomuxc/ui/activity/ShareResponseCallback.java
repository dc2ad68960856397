package com.zalnenex.xiaomuxc.ui.activity;

import java.io.IOException;

/**
 * Failures go to showFailure and response bodies to handleResponse.
 */
class ShareResponseCallback
  implements com.squareup.okhttp.Callback
{
  final ShareActivity activity;
  
  ShareResponseCallback(ShareActivity paramShareActivity)
  {
    this.activity = paramShareActivity;
  }
  
  @Override
  public void onFailure(com.squareup.okhttp.Request paramRequest, IOException paramIOException)
  {
    // getLocalizedMessage may be null and is passed on unchanged.
    this.activity.showFailure(paramIOException.getLocalizedMessage());
  }
  
  @Override
  public void onResponse(com.squareup.okhttp.Response paramResponse)
    throws IOException
  {
    this.activity.handleResponse(paramResponse.body().string());
  }
}
