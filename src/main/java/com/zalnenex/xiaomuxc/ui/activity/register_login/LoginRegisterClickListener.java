/*
 * Click listener bound to one LoginActivity_ that turns each click into an openRegister call; the
 * clicked view is not read.
 */
package com.zalnenex.xiaomuxc.ui.activity.register_login;

/**
 * Sends every click to openRegister and ignores the view, so one instance can serve several views.
 */
class LoginRegisterClickListener implements android.view.View.OnClickListener
{
    final com.zalnenex.xiaomuxc.ui.activity.register_login.LoginActivity_ activity;

    LoginRegisterClickListener(com.zalnenex.xiaomuxc.ui.activity.register_login.LoginActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View arg)
    {
        activity.openRegister();
    }
}
