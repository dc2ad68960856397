/*
 * Click listener for ForgetPwdActivity_ that routes a click from any view to onBack on the
 * activity it was built with.
 */
package com.zalnenex.xiaomuxc.ui.activity.register_login;

/**
 * Sends every click to onBack and ignores the view, so one instance can serve several views.
 */
class ForgetPwdBackClickListener implements android.view.View.OnClickListener
{
    /**
     * Final and set once in the constructor, so the listener stays tied to that one activity.
     */
    final com.zalnenex.xiaomuxc.ui.activity.register_login.ForgetPwdActivity_ activity;

    ForgetPwdBackClickListener(com.zalnenex.xiaomuxc.ui.activity.register_login.ForgetPwdActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View arg)
    {
        activity.onBack();
    }
}
