/*
 * OkHttp callback for the registration request that holds one RegisterActivity: a transport
 * failure reaches showFailure as the exception's localized message, while every response, whatever
 * its HTTP status, has its body read whole into a string and passed to onRegisterResponse.
 */
package com.zalnenex.xiaomuxc.ui.activity.register_login;

class RegisterCallback implements com.squareup.okhttp.Callback
{
    final com.zalnenex.xiaomuxc.ui.activity.register_login.RegisterActivity activity;

    RegisterCallback(com.zalnenex.xiaomuxc.ui.activity.register_login.RegisterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFailure(com.squareup.okhttp.Request request, java.io.IOException exception)
    {
        activity.showFailure(exception.getLocalizedMessage());
    }

    @Override
    public void onResponse(com.squareup.okhttp.Response response)
            throws java.io.IOException
    {
        // Any IOException thrown by response.body().string() is not caught here and propagates out of this
        // method.
        activity.onRegisterResponse(response.body().string());
    }
}
