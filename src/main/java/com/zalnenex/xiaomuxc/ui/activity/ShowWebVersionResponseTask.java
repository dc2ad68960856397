/*
 * Runnable holding a version response body and later passing it to callSuperOnVersionResponse for
 * its activity.
 */
package com.zalnenex.xiaomuxc.ui.activity;

class ShowWebVersionResponseTask
  implements Runnable
{
  final ShowWebActivity_ activity;
  final String text;
  
  ShowWebVersionResponseTask(ShowWebActivity_ activity, String text)
  {
    this.activity = activity;
    this.text = text;
  }
  
  @Override
  public void run()
  {
    ShowWebActivity_.callSuperOnVersionResponse(activity, text);
  }
}
