/*
 * Holds one RegisterActivity_, set at construction and never changed, and turns each click into a
 * call to its onBackClicked method with no data from the click event.
 */
package com.zalnenex.xiaomuxc.ui.activity.register_login;

/**
 * Sends every click to onBackClicked and ignores the view, so one instance can serve several
 * views.
 */
class RegisterBackClickListener implements android.view.View.OnClickListener
{
    final com.zalnenex.xiaomuxc.ui.activity.register_login.RegisterActivity_ activity;

    RegisterBackClickListener(com.zalnenex.xiaomuxc.ui.activity.register_login.RegisterActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View arg)
    {
        activity.onBackClicked();
    }
}
