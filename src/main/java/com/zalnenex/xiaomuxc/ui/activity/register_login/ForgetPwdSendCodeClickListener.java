/*
 * Click listener bound to one ForgetPwdActivity_ whose only job is to turn clicks, from any view
 * carrying it, into requestCode calls.
 */
package com.zalnenex.xiaomuxc.ui.activity.register_login;

/**
 * Sends every click to requestCode and ignores the view, so one instance can serve several views.
 */
class ForgetPwdSendCodeClickListener implements android.view.View.OnClickListener
{
    final com.zalnenex.xiaomuxc.ui.activity.register_login.ForgetPwdActivity_ activity;

    ForgetPwdSendCodeClickListener(com.zalnenex.xiaomuxc.ui.activity.register_login.ForgetPwdActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View arg)
    {
        activity.requestCode();
    }
}
