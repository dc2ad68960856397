/*
 * Forwards each field picked in the list widget to the owning list activity's returnSelectedField
 * and does nothing else.
 */
package com.zalnenex.xiaomuxc.ui.activity.register_login;

import com.zalnenex.xiaomuxc.model.FieldModel;
import com.zalnenex.xiaomuxc.ui.widget.FieldItemListener;

class FieldSelectListener implements FieldItemListener {
    final FieldListActivity activity;

    FieldSelectListener(FieldListActivity context ) {
        activity = context;
    }

    @Override
    public void onSelected(FieldModel fieldModel) {
        activity.returnSelectedField(fieldModel);
    }
}
