package com.zalnenex.xiaomuxc.ui.adapter.me;

import android.content.Context;

public final class CommentListAdapterImpl
    extends CommentListAdapter
{

    private Context appContext;

    /**
     * Instances come only from create, which is the only path that fills the inherited context.
     */
    private CommentListAdapterImpl(Context context) {
        appContext = context;
        copyContext();
    }

    public static CommentListAdapterImpl create(Context context) {
        return new CommentListAdapterImpl(context);
    }

    private void copyContext() {
        context = appContext;
    }

}
