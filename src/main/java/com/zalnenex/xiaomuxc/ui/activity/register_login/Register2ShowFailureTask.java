/*
 * Runnable that defers failure display in Register2Activity_, holding the activity and the failure
 * text until run.
 */
package com.zalnenex.xiaomuxc.ui.activity.register_login;

/**
 * Keeps the activity and text so showFailure(text) runs later, whenever run executes; both fields
 * are fixed.
 */
class Register2ShowFailureTask implements java.lang.Runnable
{
    final com.zalnenex.xiaomuxc.ui.activity.register_login.Register2Activity_ activity;
    final java.lang.String text;

    Register2ShowFailureTask(com.zalnenex.xiaomuxc.ui.activity.register_login.Register2Activity_  activity, String text)
    {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run()
    {
        // The text is forwarded unchanged, so a null or empty message reaches callSuperShowFailure
        // as is.
        Register2Activity_.callSuperShowFailure(activity, text);
    }
}
