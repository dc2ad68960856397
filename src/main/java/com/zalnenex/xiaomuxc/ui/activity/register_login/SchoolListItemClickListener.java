/*
 * Converts a tap on a school list row into SchoolListActivity_.onSchoolSelected with that row's
 * SchoolModel.
 */
package com.zalnenex.xiaomuxc.ui.activity.register_login;

class SchoolListItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
    final com.zalnenex.xiaomuxc.ui.activity.register_login.SchoolListActivity_ activity;

    SchoolListItemClickListener(com.zalnenex.xiaomuxc.ui.activity.register_login.SchoolListActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> parent, android.view.View view, int position, long rowId)
    {
        // Looks the item up through the adapter by position; the cast requires the adapter's items
        // to be SchoolModel instances.
        activity.onSchoolSelected((com.zalnenex.xiaomuxc.model.SchoolModel)parent.getAdapter().getItem(position));
    }
}
