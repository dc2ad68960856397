/*
 * Receives the four actions an appointment row offers; penalty and cancel arrive only after the
 * user confirms a dialog.
 */
package com.zalnenex.xiaomuxc.ui.widget.date;

import com.zalnenex.xiaomuxc.model.AppointmentModel;

public interface AppointmentActionListener 
{
    void onCheckIn(AppointmentModel appointment);
    
    void onComplete(AppointmentModel appointment);
    
    void onPenalty(AppointmentModel appointment);
    
    void onCancel(AppointmentModel appointment);
}
