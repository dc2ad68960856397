/*
 * Carries a version response for a Register2Activity_ to a later point: whoever schedules this
 * Runnable chooses the thread, and run hands the stored activity and text to the static
 * callSuperOnVersionResponse.
 */
package com.zalnenex.xiaomuxc.ui.activity.register_login;

/**
 * Keeps the activity and text so onVersionResponse(text) runs later, when run executes; both
 * fields are fixed.
 */
class Register2VersionResponseTask implements java.lang.Runnable
{
    final com.zalnenex.xiaomuxc.ui.activity.register_login.Register2Activity_ activity;
    final java.lang.String text;

    Register2VersionResponseTask(com.zalnenex.xiaomuxc.ui.activity.register_login.Register2Activity_  activity, String text)
    {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run()
    {
        Register2Activity_.callSuperOnVersionResponse(activity, text);
    }
}
