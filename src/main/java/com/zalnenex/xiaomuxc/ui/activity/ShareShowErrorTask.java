/*
 * Runnable holding an error message and later passing it to callSuperShowError for its activity.
 */
package com.zalnenex.xiaomuxc.ui.activity;

class ShareShowErrorTask
  implements Runnable
{
  final ShareActivity_ activity;
  final String text;
  
  ShareShowErrorTask(ShareActivity_ activity, String text)
  {
    this.activity = activity;
    this.text = text;
  }
  
  @Override
  public void run()
  {
    ShareActivity_.callSuperShowError(activity, text);
  }
}
