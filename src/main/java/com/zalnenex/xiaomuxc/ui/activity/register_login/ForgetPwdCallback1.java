package com.zalnenex.xiaomuxc.ui.activity.register_login;

class ForgetPwdCallback1 implements com.d.a.k
{
    final com.zalnenex.xiaomuxc.ui.activity.register_login.ForgetPwdActivity activity;

    ForgetPwdCallback1(com.zalnenex.xiaomuxc.ui.activity.register_login.ForgetPwdActivity activity)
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
        activity.onVerifyCodeResponse(response.g().f());
    }
}
