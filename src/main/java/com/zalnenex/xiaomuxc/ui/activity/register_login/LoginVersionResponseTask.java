/*
 * Runnable that defers the version-response handling of LoginActivity_, holding the activity and
 * the response text until run.
 */
package com.zalnenex.xiaomuxc.ui.activity.register_login;

/**
 * Keeps the activity and text so onVersionResponse(text) runs later, when run executes; both
 * fields are fixed.
 */
class LoginVersionResponseTask implements java.lang.Runnable
{
    final com.zalnenex.xiaomuxc.ui.activity.register_login.LoginActivity_ activity;
    final java.lang.String text;

    LoginVersionResponseTask(com.zalnenex.xiaomuxc.ui.activity.register_login.LoginActivity_  activity, String text)
    {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run()
    {
        // Each run repeats this static call with the same pair; nothing records that it already
        // ran.
        LoginActivity_.callSuperOnVersionResponse(activity, text);
    }
}
