/*
 * Carries a failure message for a Register3Activity_ to a later point: whoever schedules this
 * Runnable chooses the thread, and run hands the stored activity and text to the static
 * callSuperShowFailure.
 */
package com.zalnenex.xiaomuxc.ui.activity.register_login;

/**
 * Keeps the activity and text so showFailure(text) runs later, when run executes; both fields are
 * fixed.
 */
class Register3ShowFailureTask implements java.lang.Runnable
{
    final com.zalnenex.xiaomuxc.ui.activity.register_login.Register3Activity_ activity;
    final java.lang.String text;

    Register3ShowFailureTask(com.zalnenex.xiaomuxc.ui.activity.register_login.Register3Activity_  activity, String text)
    {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run()
    {
        Register3Activity_.callSuperShowFailure(activity, text);
    }
}
