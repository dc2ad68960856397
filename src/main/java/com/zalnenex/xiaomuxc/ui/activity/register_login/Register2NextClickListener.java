/*
 * Click listener bound to one Register2Activity_ that turns each click into an onNextClicked call
 * and never reads the view.
 */
package com.zalnenex.xiaomuxc.ui.activity.register_login;

/**
 * Sends every click to onNextClicked and ignores the view, so one instance can serve several
 * views.
 */
class Register2NextClickListener implements android.view.View.OnClickListener
{
    final com.zalnenex.xiaomuxc.ui.activity.register_login.Register2Activity_ activity;

    Register2NextClickListener(com.zalnenex.xiaomuxc.ui.activity.register_login.Register2Activity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View arg)
    {
        activity.onNextClicked();
    }
}
