/*
 * Passes a share request's full response body to the activity's handleResponse, or the exception's
 * localized message to showFailure when the call fails.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import java.io.IOException;

class ShareResponseCallback
  implements com.squareup.okhttp.Callback
{
  final ShareActivity activity;
  
  ShareResponseCallback(ShareActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onFailure(com.squareup.okhttp.Request request, IOException e)
  {
    this.activity.showFailure(e.getLocalizedMessage());
  }
  
  @Override
  public void onResponse(com.squareup.okhttp.Response response)
    throws IOException
  {
    this.activity.handleResponse(response.body().string());
  }
}
