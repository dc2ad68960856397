/*
 * Adapts the SchoolItemListener interface to SchoolListActivity, so a school reported through
 * onSelected is handed straight to selectSchool without any filtering.
 */
package com.zalnenex.xiaomuxc.ui.activity.register_login;

class SchoolListSelectionListener implements com.zalnenex.xiaomuxc.ui.widget.SchoolItemListener
{
    final com.zalnenex.xiaomuxc.ui.activity.register_login.SchoolListActivity activity;

    SchoolListSelectionListener(com.zalnenex.xiaomuxc.ui.activity.register_login.SchoolListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSelected(com.zalnenex.xiaomuxc.model.SchoolModel school)
    {
        activity.selectSchool(school);
    }
}
