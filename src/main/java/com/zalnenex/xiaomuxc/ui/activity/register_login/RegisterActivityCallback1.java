package com.zalnenex.xiaomuxc.ui.activity.register_login;

class RegisterActivityCallback1 implements com.d.a.k
{
    final com.zalnenex.xiaomuxc.ui.activity.register_login.RegisterActivity activity;

    RegisterActivityCallback1(com.zalnenex.xiaomuxc.ui.activity.register_login.RegisterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void a(com.d.a.ao request, java.io.IOException exception)
    {

    }

    @Override
    public void a(com.d.a.av response)
            throws java.io.IOException
    {
        // Any IOException thrown by response.g().f() is not caught here and propagates out of this
        // method.
        activity.onSmsCodeResponse(response.g().f());
    }
}
