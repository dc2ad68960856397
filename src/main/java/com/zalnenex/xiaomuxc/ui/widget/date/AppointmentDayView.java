/*
 * Shows one day's appointments in a list, handing the model's list to the adapter and hiding the
 * list when it is empty.
 */
package com.zalnenex.xiaomuxc.ui.widget.date;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.zalnenex.xiaomuxc.model.DateAppointmentModel;
import com.zalnenex.xiaomuxc.ui.adapter.appointment.AppointmentAdapter;

public class AppointmentDayView extends FrameLayout 
{
    Context context;
    
    ListView listView;
    
    AppointmentAdapter adapter;
    
    DateAppointmentModel model;

    public AppointmentDayView(Context context)
    {
        super(context);
        this.context = context;
    }
    
    public void bind(DateAppointmentModel model, AppointmentActionListener listener)
    {
        this.model = model;
        // adapter and listView are assigned only by AnnotatedAppointmentDayView, so the view must
        // come from its build.
        this.adapter.setListener(listener);
        this.listView.setAdapter(this.adapter);
        
        // A null or empty list hides the list and skips setData, so the adapter keeps whatever
        // data it held before.
        if(model.list != null && model.list.size() > 0)
        {
            adapter.setData(model.list);
            listView.setVisibility(View.VISIBLE);
        }else{
            listView.setVisibility(View.GONE);
        }
    }
}
