package com.zalnenex.xiaomuxc.ui.adapter.me;

import android.content.Context;

public final class StudentScoreListAdapterImpl
    extends StudentScoreListAdapter
{

    private Context appContext;

    /**
     * Instances come only from create, which is the only path that fills the inherited context.
     */
    private StudentScoreListAdapterImpl(Context context) {
        appContext = context;
        copyContext();
    }

    public static StudentScoreListAdapterImpl create(Context context) {
        return new StudentScoreListAdapterImpl(context);
    }

    private void copyContext() {
        context = appContext;
    }

}
