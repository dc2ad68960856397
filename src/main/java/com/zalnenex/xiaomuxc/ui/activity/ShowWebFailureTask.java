/*
 * Runnable holding a failure message and later passing it to callSuperShowFailure for its
 * activity.
 */
package com.zalnenex.xiaomuxc.ui.activity;

class ShowWebFailureTask
  implements Runnable
{
  final ShowWebActivity_ activity;
  final String text;
  
  ShowWebFailureTask(ShowWebActivity_ activity, String text)
  {
    this.activity = activity;
    this.text = text;
  }
  
  @Override
  public void run()
  {
    ShowWebActivity_.callSuperShowFailure(activity, text);
  }
}
