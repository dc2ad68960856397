package com.zalnenex.xiaomuxc.ui.activity.register_login;

class SchoolListCallback implements com.d.a.k
{
    final com.zalnenex.xiaomuxc.ui.activity.register_login.SchoolListActivity activity;

    SchoolListCallback(com.zalnenex.xiaomuxc.ui.activity.register_login.SchoolListActivity activity)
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
        activity.onSchoolListResponse(response.g().f());
    }
}
