/*
 * Runnable that defers the version-response handling of ForgetPwdActivity_, holding the activity
 * and the response text until run.
 */
package com.zalnenex.xiaomuxc.ui.activity.register_login;

/**
 * Keeps the activity and text so onVersionResponse(text) runs later, when run executes; both
 * fields are fixed.
 */
class ForgetPwdVersionResponseTask implements java.lang.Runnable
{
    final com.zalnenex.xiaomuxc.ui.activity.register_login.ForgetPwdActivity_ activity;
    final java.lang.String text;

    ForgetPwdVersionResponseTask(com.zalnenex.xiaomuxc.ui.activity.register_login.ForgetPwdActivity_  activity, String text)
    {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run()
    {
        // Static call with the activity passed explicitly; the text reaches
        // callSuperOnVersionResponse unchanged.
        ForgetPwdActivity_.callSuperOnVersionResponse(activity, text);
    }
}
