/*
 * Click listener bound to one ForgetPwdActivity_ that turns each click into a submit call and
 * never reads the view.
 */
package com.zalnenex.xiaomuxc.ui.activity.register_login;

/**
 * Sends every click to submit and ignores the view, so one instance can serve several views.
 */
class ForgetPwdSubmitClickListener implements android.view.View.OnClickListener
{
    final com.zalnenex.xiaomuxc.ui.activity.register_login.ForgetPwdActivity_ activity;

    ForgetPwdSubmitClickListener(com.zalnenex.xiaomuxc.ui.activity.register_login.ForgetPwdActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View arg)
    {
        activity.submit();
    }
}
