/*
 * Carries a failure message for a SchoolListActivity_ to a later point: whoever schedules this
 * Runnable chooses the thread, and run hands the stored activity and text to the static
 * callSuperShowFailure.
 */
package com.zalnenex.xiaomuxc.ui.activity.register_login;

/**
 * Keeps the activity and text so showFailure(text) runs later, when run executes; both fields are
 * fixed.
 */
class SchoolListShowFailureTask implements java.lang.Runnable
{
    final com.zalnenex.xiaomuxc.ui.activity.register_login.SchoolListActivity_ activity;
    final java.lang.String text;

    SchoolListShowFailureTask(com.zalnenex.xiaomuxc.ui.activity.register_login.SchoolListActivity_  activity, String text)
    {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run()
    {
        SchoolListActivity_.callSuperShowFailure(activity, text);
    }
}
