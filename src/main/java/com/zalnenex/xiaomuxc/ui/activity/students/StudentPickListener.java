/*
 * Turns a student action from the adapter into an add request.
 */
package com.zalnenex.xiaomuxc.ui.activity.students;

import com.zalnenex.xiaomuxc.model.StudentModel;
import com.zalnenex.xiaomuxc.ui.widget.student.StudentClickListener;

class StudentPickListener implements StudentClickListener {

    final AddStudentActivity activity;

    StudentPickListener(AddStudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStudentAction(StudentModel student) {
        // Stored first so onAddStudentResponse can flag the matching row and onBackPressed returns
        // a result.
        activity.selectedStudent = student;
        activity.addStudent(student.sid + "");
    }
}
