/*
 * Backs a list view with comment rows: setComments copies a new list into the adapter and asks the
 * view to redraw, and getView fills one CommentItemView per position, reusing a recycled row when
 * the list passes one in.
 */
package com.zalnenex.xiaomuxc.ui.adapter.me;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalnenex.xiaomuxc.model.CommentModel;
import com.zalnenex.xiaomuxc.ui.widget.me.CommentItemView;
import com.zalnenex.xiaomuxc.ui.widget.me.CommentItemView_;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论适配器
 *
 */
public class CommentListAdapter extends BaseAdapter {

    private static final String TAG = CommentListAdapter.class.getSimpleName();

    /**
     * Owned by this adapter, because setComments copies into it rather than keeping the caller's
     * list, so later edits to the caller's list do not show until setComments is called again.
     */
    private List<CommentModel> comments = new ArrayList<CommentModel>();

    /**
     * Set only by CommentListAdapter_. With the no-argument constructor it stays null and is
     * passed to CommentItemView_.build as is.
     */
    Context context;

    public CommentListAdapter() {
        super();
    }


    /**
     * 设置评论
     * @param comments
     */
    public void setComments(List<CommentModel> comments) {
        // A null argument is ignored and the rows already shown stay as they are.
        if (comments != null) {
            this.comments.clear();
            this.comments.addAll(comments);
            try {
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentModel comment = comments.get(position);
        CommentItemView view;
        if (convertView == null) {
            view = CommentItemView_.build(context);
        } else {
            // A recycled row is cast straight back, which holds only while this adapter is the
            // sole source of rows for its list.
            view = (CommentItemView) convertView;
        }

        view.bindComment(comment);
        return view;
    }

}
