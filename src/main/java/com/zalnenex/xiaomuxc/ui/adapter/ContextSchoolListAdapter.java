/*
 * Gives SchoolListAdapter its Context: create is the only construction path, and it copies the
 * given context into the inherited context field.
 */
package com.zalnenex.xiaomuxc.ui.adapter;

import android.content.Context;

public final class ContextSchoolListAdapter extends SchoolListAdapter {
    private Context context_;

    private ContextSchoolListAdapter(Context context) {
        context_ = context;
        bindContext();
    }

    public static ContextSchoolListAdapter create(Context context) {
        return new ContextSchoolListAdapter(context);
    }

    private void bindContext() {
        context = context_;
    }
}
