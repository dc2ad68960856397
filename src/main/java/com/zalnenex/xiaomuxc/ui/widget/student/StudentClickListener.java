/*
 * Callback that receives the bound student when the card's add button is tapped.
 */
package com.zalnenex.xiaomuxc.ui.widget.student;

import com.zalnenex.xiaomuxc.model.StudentModel;

public interface StudentClickListener {
    void onStudentAction(StudentModel student);
}
