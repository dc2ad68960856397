/*
 * Click listener bound to one LoginActivity_ that turns each click into an onLogin call; the
 * clicked view is not read.
 */
package com.zalnenex.xiaomuxc.ui.activity.register_login;

/**
 * Sends every click to onLogin and ignores the view, so one instance can serve several views.
 */
class LoginSubmitClickListener implements android.view.View.OnClickListener
{
    final com.zalnenex.xiaomuxc.ui.activity.register_login.LoginActivity_ activity;

    LoginSubmitClickListener(com.zalnenex.xiaomuxc.ui.activity.register_login.LoginActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View arg)
    {
        activity.onLogin();
    }
}
