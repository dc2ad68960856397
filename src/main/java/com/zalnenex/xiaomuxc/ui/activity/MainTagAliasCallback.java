/*
 * Records in AppSettings that the push alias was set once JPush reports code 0; any other code
 * leaves the stored value untouched, and alias and tags are ignored.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import cn.jpush.android.api.TagAliasCallback;

import com.zalnenex.xiaomuxc.prefs.AppSettings;

import java.util.Set;

class MainTagAliasCallback
  implements TagAliasCallback
{
  final MainActivity activity;
  
  MainTagAliasCallback(MainActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void gotResult(int responseCode, String alias, Set<String> tags)
  {
    if (responseCode == 0) {
      AppSettings.setJPushAlias(this.activity.context, true);
    }
  }
}
