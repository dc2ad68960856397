/*
 * Backs a list view with score rows: setScores copies a new list into the adapter and asks the
 * view to redraw, and getView fills one ScoreItemView per position, reusing a recycled row when
 * the list passes one in.
 */
package com.zalnenex.xiaomuxc.ui.adapter.me;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalnenex.xiaomuxc.model.ScoreModel;
import com.zalnenex.xiaomuxc.ui.widget.me.ScoreItemView;
import com.zalnenex.xiaomuxc.ui.widget.me.ScoreItemView_;

import java.util.ArrayList;
import java.util.List;

/**
 * 评分适配器
 *
 */
public class ScoreListAdapter extends BaseAdapter {

    private static final String TAG = ScoreListAdapter.class.getSimpleName();

    /**
     * Owned by this adapter, because setScores copies into it rather than keeping the caller's
     * list, so later edits to the caller's list do not show until setScores is called again.
     */
    private List<ScoreModel> scores = new ArrayList<ScoreModel>();

    /**
     * Set only by ScoreListAdapter_. With the no-argument constructor it stays null and is
     * passed to ScoreItemView_.build as is.
     */
    Context context;

    public ScoreListAdapter() {
        super();
    }

    /**
     * 设置评分
     * @param scores
     */
    public void setScores(List<ScoreModel> scores) {
        // A null argument is ignored and the rows already shown stay as they are.
        if (scores != null) {
            this.scores.clear();
            this.scores.addAll(scores);
            try {
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public int getCount() {
        return scores.size();
    }

    @Override
    public Object getItem(int position) {
        return scores.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ScoreModel score = scores.get(position);
        ScoreItemView scoreItemView;
        if (convertView == null) {
            scoreItemView = ScoreItemView_.build(context);
        } else {
            // A recycled row is cast straight back, which holds only while this adapter is the
            // sole source of rows for its list.
            scoreItemView = (ScoreItemView) convertView;
        }

        scoreItemView.bindScore(score);
        return scoreItemView;
    }

}
