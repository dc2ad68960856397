package com.zalnenex.xiaomuxc.ui.activity.register_login;

/**
 * Sends every click to openLogin and ignores the view, so one instance can serve several views.
 */
class Register3ClickListener2 implements android.view.View.OnClickListener
{
    final com.zalnenex.xiaomuxc.ui.activity.register_login.Register3Activity_ activity;

    Register3ClickListener2(com.zalnenex.xiaomuxc.ui.activity.register_login.Register3Activity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View arg)
    {
        activity.onNextClicked();
    }
}
