/*
 * Carries a registration response for a RegisterActivity_ to a later point: whoever schedules this
 * Runnable chooses the thread, and run hands the stored activity and text to the static
 * callSuperOnRegisterResponse.
 */
package com.zalnenex.xiaomuxc.ui.activity.register_login;

/**
 * Keeps the activity and text so onRegisterResponse(text) runs later, when run executes; both
 * fields are fixed.
 */
class RegisterResponseTask implements java.lang.Runnable
{
    final com.zalnenex.xiaomuxc.ui.activity.register_login.RegisterActivity_ activity;
    final java.lang.String text;

    RegisterResponseTask(com.zalnenex.xiaomuxc.ui.activity.register_login.RegisterActivity_  activity, String text)
    {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run()
    {
        RegisterActivity_.callSuperOnRegisterResponse(activity, text);
    }
}
