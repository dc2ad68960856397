/*
 * Routes the four appointment actions from the date widget to CourseFragment. Checking in dials
 * the appointment's mobile number from the fragment's activity. Completing and penalising both
 * call updateAppointmentStatus with the trainerPeriodId, using status codes 1 and 2. Cancelling
 * first records the appointment on the fragment and then asks it to cancel.
 */
package com.zalnenex.xiaomuxc.ui.fragment;

import com.zalnenex.xiaomuxc.model.AppointmentModel;
import com.zalnenex.xiaomuxc.ui.widget.date.AppointmentActionListener;
import com.zalnenex.xiaomuxc.util.AppInfoUtils;

class CourseAppointmentListener implements AppointmentActionListener {
    private final CourseFragment fragment;

    CourseAppointmentListener(CourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckIn(AppointmentModel dateModel) {
        // 打电话
        AppInfoUtils.callPhone(dateModel.mobile, fragment.activity);
    }

    @Override
    public void onComplete(AppointmentModel dateModel) {
        fragment.updateAppointmentStatus(dateModel.trainerPeriodId, 1);
    }

    @Override
    public void onPenalty(AppointmentModel dateModel) {
        fragment.updateAppointmentStatus(dateModel.trainerPeriodId, 2);
    }

    @Override
    public void onCancel(AppointmentModel dateModel) {
        // Set before cancelCourse runs, so the fragment's selectedAppointment already names this
        // appointment during that call.
        fragment.selectedAppointment = dateModel;
        fragment.cancelCourse(dateModel.trainerPeriodId);
    }
}
