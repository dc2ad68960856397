/*
 * Backs a list view with per-student score rows: setStudentScores copies a new list into the
 * adapter and asks the view to redraw, and getView fills one StudentScoreItem per position. When
 * the list passes in a recycled row, getView reuses it instead of building a new one.
 */
package com.zalnenex.xiaomuxc.ui.adapter.me;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalnenex.xiaomuxc.model.StudentScoreModel;
import com.zalnenex.xiaomuxc.ui.widget.me.StudentScoreItem;
import com.zalnenex.xiaomuxc.ui.widget.me.StudentScoreItem_;

import java.util.ArrayList;
import java.util.List;

/**
 * 评分适配器
 *
 */
public class StudentScoreListAdapter extends BaseAdapter {

    private static final String TAG = StudentScoreListAdapter.class.getSimpleName();

    /**
     * Owned by this adapter, because setStudentScores copies into it rather than keeping the
     * caller's list, so later edits to the caller's list do not show until setStudentScores is
     * called again.
     */
    private List<StudentScoreModel> studentScores = new ArrayList<StudentScoreModel>();

    /**
     * Set only by StudentScoreListAdapter_. With the no-argument constructor it stays null and
     * is passed to StudentScoreItem_.build as is.
     */
    Context context;

    public StudentScoreListAdapter() {
        super();
    }

    /**
     * 设置评分
     * @param studentScores
     */
    public void setStudentScores(List<StudentScoreModel> studentScores) {
        // A null argument is ignored and the rows already shown stay as they are, while an empty
        // list clears every row.
        if (studentScores != null) {
            this.studentScores.clear();
            this.studentScores.addAll(studentScores);
            try {
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public int getCount() {
        return studentScores.size();
    }

    @Override
    public Object getItem(int position) {
        return studentScores.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids change whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StudentScoreModel studentScore = studentScores.get(position);
        StudentScoreItem studentScoreItem;
        if (convertView == null) {
            studentScoreItem = StudentScoreItem_.build(context);
        } else {
            // A recycled row is cast straight back, which holds only while this adapter is the
            // sole source of rows for its list.
            studentScoreItem = (StudentScoreItem) convertView;
        }

        studentScoreItem.bindStudentScore(studentScore);
        return studentScoreItem;
    }

}
