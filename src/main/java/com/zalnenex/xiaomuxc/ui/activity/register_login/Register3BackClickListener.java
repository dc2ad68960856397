/*
 * Holds one Register3Activity_, set at construction and never changed, and turns each click into a
 * call to its goBack method with no data from the click event.
 */
package com.zalnenex.xiaomuxc.ui.activity.register_login;

/**
 * Sends every click to goBack and ignores the view, so one instance can serve several views.
 */
class Register3BackClickListener implements android.view.View.OnClickListener
{
    final com.zalnenex.xiaomuxc.ui.activity.register_login.Register3Activity_ activity;

    Register3BackClickListener(com.zalnenex.xiaomuxc.ui.activity.register_login.Register3Activity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View arg)
    {
        activity.goBack();
    }
}
