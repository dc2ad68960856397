/*
 * Opens StudentInfoActivity_ for the tapped row, passing the student under the "studentModel"
 * extra.
 */
package com.zalnenex.xiaomuxc.ui.activity.students;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class StudentItemClickListener implements AdapterView
        .OnItemClickListener {

    final AddStudentActivity activity;

    StudentItemClickListener(AddStudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent,
                            View view, int position, long id) {
        Bundle bundle = new Bundle();
        // List positions run one ahead of students, so position 1 opens students[0]. The student
        // goes in as a Serializable, which StudentInfoActivity_ reads back.
        bundle.putSerializable("studentModel", activity
                .students.get(position - 1));
        activity.navigateTo(StudentInfoActivity_.class,
                bundle);
    }
}
