/*
 * Opens StudentInfoActivity_ for a tapped row, passing the matching StudentModel as a serializable
 * extra under the key studentModel.
 */
package com.zalnenex.xiaomuxc.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zalnenex.xiaomuxc.ui.activity.students.StudentInfoActivity_;

class StudentItemClickListener implements AdapterView.OnItemClickListener {
    private final StudentFragment fragment;

    StudentItemClickListener(StudentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Bundle bundle = new Bundle();
        // the list's header row takes the first position
        bundle.putSerializable("studentModel", fragment.students.get(position - 1));
        // E.g. a tap at position 1 sends students.get(0).
        fragment.openActivity(StudentInfoActivity_.class, bundle);

    }
}
