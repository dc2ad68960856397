/*
 * Confirm handler for the delete-student dialog. It closes the dialog held by the parent
 * StudentActionListener, then asks that listener's fragment to delete the selected student.
 */
package com.zalnenex.xiaomuxc.ui.fragment;

import android.view.View;

class DeleteConfirmClickListener implements View.OnClickListener {
    private final StudentActionListener parent;

    DeleteConfirmClickListener(StudentActionListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        parent.dialog.dismiss();
        parent.fragment.deleteStudent();
    }
}
