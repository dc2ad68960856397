/*
 * Runnable that carries a failure message and later hands it to callSuperShowFailure for its
 * activity.
 */
package com.zalnenex.xiaomuxc.ui.activity;

class BaseActivityFailureTask
  implements Runnable
{
  final BaseActivity_ activity;
  final String text;
  
  BaseActivityFailureTask(BaseActivity_ activity, String text)
  {
    this.activity = activity;
    this.text = text;
  }
  
  @Override
  public void run()
  {
    BaseActivity_.callSuperShowFailure(activity, text);
  }
}
