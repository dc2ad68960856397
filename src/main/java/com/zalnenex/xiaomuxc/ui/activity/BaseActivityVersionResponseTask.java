/*
 * Runnable that holds a version response body and later passes it to callSuperOnVersionResponse
 * for its activity.
 */
package com.zalnenex.xiaomuxc.ui.activity;

class BaseActivityVersionResponseTask
  implements Runnable
{
  final BaseActivity_ activity;
  final String text;
  
  BaseActivityVersionResponseTask(BaseActivity_ activity, String text)
  {
    this.activity = activity;
    this.text = text;
  }
  
  @Override
  public void run()
  {
    BaseActivity_.callSuperOnVersionResponse(activity, text);
  }
}
