/*
 * Shows an appointment's date, time and a status label in three text views that
 * AnnotatedAppointmentInfoView looks up.
 */
package com.zalnenex.xiaomuxc.ui.widget.date;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.model.AppointmentModel;

public class AppointmentInfoView extends LinearLayout
{
    private static final String TAG = AppointmentInfoView.class.getSimpleName();
    
    private Context context;
    
    AppointmentModel appointment;
    
    TextView dateText;
    
    TextView timeText;
    
    TextView statusText;
    
    public AppointmentInfoView(Context context)
    {
        super(context);
        this.context = context;
    }
    
    public void bind(AppointmentModel appointment)
    {
        this.appointment = appointment;
        
        // appointment must be non-null; appoint_time and date are shown as given.
        timeText.setText(appointment.appoint_time);
        dateText.setText(appointment.date);
        
        // Statuses 0 to 3 each map to a fixed label. Any other value leaves the label from the
        // previous bind, or the layout's text on a first bind.
        if(appointment.status == 0)
        {
            statusText.setText("未完成");
        }
        else if(appointment.status == 1)
        {
            statusText.setText("完成");
        }
        else if(appointment.status == 2)
        {
            statusText.setText("迟到");
        }
        else if(appointment.status == 3)
        {
            statusText.setText("已评价");
        }
    }
}
