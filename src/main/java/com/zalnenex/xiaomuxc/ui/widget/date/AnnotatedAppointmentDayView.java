/*
 * Creates an AppointmentDayView whose list view and adapter are set, so its bind can run. The
 * constructor registers this view on a private notifier and builds the adapter. build then calls
 * onFinishInflate, which inflates the day layout into the view once and fires the notifier, and
 * onViewChanged looks up listView.
 */
package com.zalnenex.xiaomuxc.ui.widget.date;

import android.content.Context;
import android.widget.ListView;

import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.ui.adapter.appointment.AnnotatedAppointmentAdapter;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AnnotatedAppointmentDayView
  extends AppointmentDayView
  implements HasViews, OnViewChangedListener
{
  private boolean alreadyInflated_ = false;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public AnnotatedAppointmentDayView(Context context){super(context); registerInjection();}

  public static AppointmentDayView build(Context context)
  {
    AnnotatedAppointmentDayView instance = new AnnotatedAppointmentDayView(context);
    // Called by hand because a view made in code never gets onFinishInflate from the framework.
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    listView = ((ListView)hasViews.findViewById(R.id.appointment_list_view));
  }

  @Override
  public void onFinishInflate()
  {
    if (!alreadyInflated_)
    {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.view_appointment_day, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void registerInjection()
  {
    // While this view's notifier is swapped in, the registration lands on it; putting the old
    // notifier back leaves outer registrations where they were.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    adapter = AnnotatedAppointmentAdapter.build(getContext());
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
}
