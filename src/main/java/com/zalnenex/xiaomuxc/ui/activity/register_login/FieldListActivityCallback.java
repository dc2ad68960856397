package com.zalnenex.xiaomuxc.ui.activity.register_login;

class FieldListActivityCallback implements com.d.a.k
{
    final com.zalnenex.xiaomuxc.ui.activity.register_login.FieldListActivity activity;

    FieldListActivityCallback(com.zalnenex.xiaomuxc.ui.activity.register_login.FieldListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void a(com.d.a.ao request, java.io.IOException exception)
    {
        // getMessage() returns null for an exception built without a message, and showFailure then
        // receives null.
        activity.showFailure(exception.getMessage());
    }

    @Override
    public void a(com.d.a.av response)
            throws java.io.IOException
    {
        activity.onFieldsLoaded(response.g().f());
    }
}
