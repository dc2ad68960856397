package com.zalnenex.xiaomuxc.ui.activity.register_login;

class LoginCallback implements com.d.a.k
{
    final com.zalnenex.xiaomuxc.ui.activity.register_login.LoginActivity activity;

    LoginCallback(com.zalnenex.xiaomuxc.ui.activity.register_login.LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void a(com.d.a.ao request, java.io.IOException exception)
    {
        // getLocalizedMessage() can return null when the exception has no message, and showFailure
        // then receives null.
        activity.showFailure(exception.getLocalizedMessage());
    }

    @Override
    public void a(com.d.a.av response)
            throws java.io.IOException
    {
        activity.onLoginResponse(response.g().f());
    }
}
