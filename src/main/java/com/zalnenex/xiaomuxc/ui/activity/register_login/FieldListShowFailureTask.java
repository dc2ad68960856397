/*
 * Runnable that defers failure display in FieldListActivity_ by holding the activity and the
 * failure text until run.
 */
package com.zalnenex.xiaomuxc.ui.activity.register_login;

/**
 * Keeps the activity and text so showFailure(text) runs later, when run executes; both fields are
 * fixed.
 */
class FieldListShowFailureTask implements java.lang.Runnable
{
    final com.zalnenex.xiaomuxc.ui.activity.register_login.FieldListActivity_ activity;
    final java.lang.String text;

    FieldListShowFailureTask(com.zalnenex.xiaomuxc.ui.activity.register_login.FieldListActivity_  activity, String text)
    {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run()
    {
        // The text is passed on unchanged, so a null or empty message reaches callSuperShowFailure
        // as is.
        FieldListActivity_.callSuperShowFailure(activity, text);
    }
}
