/*
 * Callback that receives the bound student for each of the card's two actions.
 */
package com.zalnenex.xiaomuxc.ui.widget.student;

import com.zalnenex.xiaomuxc.model.StudentModel;

public interface StudentActionListener {
    void onPrimaryAction(StudentModel student);

    void onSecondaryAction(StudentModel student);
}
