package com.zalnenex.xiaomuxc.ui.activity;

import java.io.IOException;

/**
 * Failures go to showFailure and response bodies to handleResponse.
 */
class ShareResponseCallback
  implements com.d.a.k
{
  final ShareActivity activity;
  
  ShareResponseCallback(ShareActivity paramShareActivity)
  {
    this.activity = paramShareActivity;
  }
  
  @Override
  public void a(com.d.a.ao paramRequest, IOException paramIOException)
  {
    // getLocalizedMessage may be null and is passed on unchanged.
    this.activity.showFailure(paramIOException.getLocalizedMessage());
  }
  
  @Override
  public void a(com.d.a.av paramResponse)
    throws IOException
  {
    this.activity.handleResponse(paramResponse.g().f());
  }
}
