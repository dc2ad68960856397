/*
 * Turns a tap on a list row into a FieldListActivity_.onFieldSelected call with the model behind
 * that row.
 */
package com.zalnenex.xiaomuxc.ui.activity.register_login;

class FieldListItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
    final com.zalnenex.xiaomuxc.ui.activity.register_login.FieldListActivity_ activity;

    FieldListItemClickListener(com.zalnenex.xiaomuxc.ui.activity.register_login.FieldListActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> parent, android.view.View view, int position, long rowId)
    {
        // The item is looked up through the adapter by position, and the cast requires the
        // adapter's items to be FieldModel instances.
        activity.onFieldSelected((com.zalnenex.xiaomuxc.model.FieldModel)parent.getAdapter().getItem(position));
    }
}
