/*
 * Subclass of CommentListAdapter that adds only a factory: it keeps its own reference to the
 * context and writes it into the parent's context field.
 */
package com.zalnenex.xiaomuxc.ui.adapter.me;

import android.content.Context;

public final class CommentListAdapter_
    extends CommentListAdapter
{

    private Context appContext;

    /**
     * Instances come only from create, which is the only path that fills the inherited context.
     */
    private CommentListAdapter_(Context context) {
        appContext = context;
        copyContext();
    }

    public static CommentListAdapter_ create(Context context) {
        return new CommentListAdapter_(context);
    }

    private void copyContext() {
        context = appContext;
    }

}
