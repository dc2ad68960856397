/*
 * Handles the two per-row student actions for StudentFragment. The primary action dials the
 * student's mobile, and only when the number is non-empty. The secondary action stores the student
 * as the fragment's selectedStudent and opens a delete confirmation.
 */
package com.zalnenex.xiaomuxc.ui.fragment;

import android.app.Dialog;
import android.text.TextUtils;

import com.zalnenex.xiaomuxc.model.StudentModel;
import com.zalnenex.xiaomuxc.util.AppInfoUtils;
import com.zalnenex.xiaomuxc.ui.dialog.DialogUtils;

class StudentActionListener implements com.zalnenex.xiaomuxc.ui.widget.student.StudentActionListener {

    /**
     * Replaced each time a confirmation opens, so DeleteConfirmClickListener dismisses the latest
     * one.
     */
    Dialog dialog;
    final StudentFragment fragment;

    StudentActionListener(StudentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrimaryAction(StudentModel studentModel) {
        if (!TextUtils.isEmpty(studentModel.mobile)) {
            AppInfoUtils.callPhone(studentModel.mobile, fragment.activity);
        }
    }

    @Override
    public void onSecondaryAction(StudentModel studentModel) {
        fragment.selectedStudent = studentModel;
        String message = "确定删除此学员吗？";
        dialog = DialogUtils.showConfirmDialog(fragment.activity, message, new DeleteConfirmClickListener(this));
    }

}
