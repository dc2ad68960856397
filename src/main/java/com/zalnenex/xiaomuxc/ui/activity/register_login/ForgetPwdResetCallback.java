/*
 * OkHttp callback that routes a transport failure to showFailure and a received response, read as
 * text, to onResetResponse on ForgetPwdActivity.
 */
package com.zalnenex.xiaomuxc.ui.activity.register_login;

class ForgetPwdResetCallback implements com.squareup.okhttp.Callback
{
    final com.zalnenex.xiaomuxc.ui.activity.register_login.ForgetPwdActivity activity;

    ForgetPwdResetCallback(com.zalnenex.xiaomuxc.ui.activity.register_login.ForgetPwdActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFailure(com.squareup.okhttp.Request request, java.io.IOException exception)
    {
        // getLocalizedMessage() can return null when the exception has no message, and showFailure
        // then receives null.
        activity.showFailure(exception.getLocalizedMessage());
    }

    @Override
    public void onResponse(com.squareup.okhttp.Response response)
            throws java.io.IOException
    {
        // Any HTTP status lands here with its whole body read as a string, so onResetResponse
        // receives error bodies as well as success bodies.
        activity.onResetResponse(response.body().string());
    }
}
