/*
 * Runnable that defers failure display in LoginActivity_, holding the activity and the failure
 * text until run.
 */
package com.zalnenex.xiaomuxc.ui.activity.register_login;

/**
 * Keeps the activity and text so showFailure(text) runs later, when run executes; both fields are
 * fixed.
 */
class LoginShowFailureTask implements java.lang.Runnable
{
    final com.zalnenex.xiaomuxc.ui.activity.register_login.LoginActivity_ activity;
    final java.lang.String text;

    LoginShowFailureTask(com.zalnenex.xiaomuxc.ui.activity.register_login.LoginActivity_  activity, String text)
    {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run()
    {
        // The text is forwarded unchanged, so a null or empty message reaches callSuperShowFailure
        // as is.
        LoginActivity_.callSuperShowFailure(activity, text);
    }
}
