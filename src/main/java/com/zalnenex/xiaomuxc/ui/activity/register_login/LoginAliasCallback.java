/*
 * Receives the JPush alias result after login, records success in AppSettings, then hides loading,
 * opens MainActivity_ and closes the login screen whatever the result.
 */
package com.zalnenex.xiaomuxc.ui.activity.register_login;

class LoginAliasCallback implements cn.jpush.android.api.TagAliasCallback
{
    final com.zalnenex.xiaomuxc.ui.activity.register_login.LoginActivity activity;

    LoginAliasCallback(com.zalnenex.xiaomuxc.ui.activity.register_login.LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void gotResult(int code, String str, java.util.Set<String> set)
    {
        // Code 0 is JPush's success result; any other code skips saving the flag but still
        // navigates.
        if(code == 0)
            com.zalnenex.xiaomuxc.prefs.AppSettings.setJPushAlias(activity.context, true);

        activity.hideLoading();
        activity.navigateTo(com.zalnenex.xiaomuxc.ui.activity.MainActivity_.class);
        activity.finish();
    }
}
