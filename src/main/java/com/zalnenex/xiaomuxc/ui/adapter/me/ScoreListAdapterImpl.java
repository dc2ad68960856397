package com.zalnenex.xiaomuxc.ui.adapter.me;

import android.content.Context;

public final class ScoreListAdapterImpl
    extends ScoreListAdapter
{

    private Context appContext;

    /**
     * Instances come only from create, which is the only path that fills the inherited context.
     */
    private ScoreListAdapterImpl(Context context) {
        appContext = context;
        copyContext();
    }

    public static ScoreListAdapterImpl create(Context context) {
        return new ScoreListAdapterImpl(context);
    }

    private void copyContext() {
        context = appContext;
    }

}
