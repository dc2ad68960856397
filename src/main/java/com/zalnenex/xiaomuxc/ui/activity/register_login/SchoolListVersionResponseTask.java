/*
 * Carries a version response for a SchoolListActivity_ to a later point: whoever schedules this
 * Runnable chooses the thread, and run hands the stored activity and text to the static
 * callSuperOnVersionResponse.
 */
package com.zalnenex.xiaomuxc.ui.activity.register_login;

/**
 * Keeps the activity and text so onVersionResponse(text) runs later, when run executes; both
 * fields are fixed.
 */
class SchoolListVersionResponseTask implements java.lang.Runnable
{
    final com.zalnenex.xiaomuxc.ui.activity.register_login.SchoolListActivity_ activity;
    final java.lang.String text;

    SchoolListVersionResponseTask(com.zalnenex.xiaomuxc.ui.activity.register_login.SchoolListActivity_  activity, String text)
    {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run()
    {
        SchoolListActivity_.callSuperOnVersionResponse(activity, text);
    }
}
