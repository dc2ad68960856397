/*
 * Passes the result of an OkHttp school list request to SchoolListActivity: an IOException's
 * message goes to showFailure, and a received response goes to onSchoolListResponse as the
 * complete body string.
 */
package com.zalnenex.xiaomuxc.ui.activity.register_login;

class SchoolListCallback implements com.squareup.okhttp.Callback
{
    final com.zalnenex.xiaomuxc.ui.activity.register_login.SchoolListActivity activity;

    SchoolListCallback(com.zalnenex.xiaomuxc.ui.activity.register_login.SchoolListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFailure(com.squareup.okhttp.Request request, java.io.IOException exception)
    {
        activity.showFailure(exception.getMessage());
    }

    @Override
    public void onResponse(com.squareup.okhttp.Response response)
            throws java.io.IOException
    {
        // string() consumes the body, so it can be read only once.
        activity.onSchoolListResponse(response.body().string());
    }
}
