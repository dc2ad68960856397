package com.zalnenex.xiaomuxc.ui.activity;

import java.io.IOException;

/**
 * Routes one request's outcome: failures to showFailure, response bodies to onVersionResponse.
 */
class BaseActivityCallback
  implements com.d.a.k
{
  final BaseActivity activity;
  
  BaseActivityCallback(BaseActivity paramBaseActivity)
  {
    this.activity = paramBaseActivity;
  }
  
  @Override
  public void a(com.d.a.ao paramRequest, IOException paramIOException)
  {
    // The exception message can be null and is passed on unchanged.
    this.activity.showFailure(paramIOException.getMessage());
  }
  
  @Override
  public void a(com.d.a.av paramResponse)
    throws IOException
  {
    this.activity.onVersionResponse(paramResponse.g().f());
  }
}
