/*
 * Click listener bound to one LoginActivity_ that turns each click into an openForgetPwd call and
 * never reads the view.
 */
package com.zalnenex.xiaomuxc.ui.activity.register_login;

/**
 * Sends every click to openForgetPwd and ignores the view, so one instance can serve several
 * views.
 */
class LoginForgetPwdClickListener implements android.view.View.OnClickListener
{
    final com.zalnenex.xiaomuxc.ui.activity.register_login.LoginActivity_ activity;

    LoginForgetPwdClickListener(com.zalnenex.xiaomuxc.ui.activity.register_login.LoginActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View arg)
    {
        activity.openForgetPwd();
    }
}
