package com.zalnenex.xiaomuxc.ui.activity;

import com.zalnenex.xiaomuxc.R;

/**
 * Every outcome reports to the activity first and then clears activity.tencent, so the field is
 * null after any result.
 */
class ShareAuthListener
  implements com.tencent.tauth.IUiListener
{
  final ShareActivity activity;
  
  ShareAuthListener(ShareActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onCancel()
  {
    this.activity.onShareFailure();
    this.activity.tencent = null;
  }
  
  @Override
  public void onComplete(Object response)
  {
    this.activity.onShareSuccess();
    this.activity.tencent = null;
  }
  
  @Override
  public void onError(com.tencent.tauth.UiError error)
  {
    // The resource text and "Error Message: " are joined with no separator before the error's errorMessage
    // field.
    this.activity.showError(this.activity.getString(R.string.share_fail) + "Error Message: " + error.errorMessage);
    this.activity.tencent = null;
  }
}
