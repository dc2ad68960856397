/*
 * Creates an AppointmentInfoView with its three text views looked up, so bind can set them. The
 * constructor registers this view on its own notifier. build calls onFinishInflate, which inflates
 * the info layout once and fires that notifier, so onViewChanged runs with this view as the source
 * of the lookups.
 */
package com.zalnenex.xiaomuxc.ui.widget.date;

import android.content.Context;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AnnotatedAppointmentInfoView
  extends AppointmentInfoView
  implements HasViews, OnViewChangedListener
{
  private boolean alreadyInflated_ = false;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  /**
   * Fields of this subclass are set before the constructor body runs, so the notifier already
   * exists when registerInjection uses it.
   */
  public AnnotatedAppointmentInfoView(Context context){super(context); registerInjection();}

  public static AppointmentInfoView build(Context context)
  {
    AnnotatedAppointmentInfoView instance = new AnnotatedAppointmentInfoView(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    statusText = ((TextView)hasViews.findViewById(R.id.mark_text));
    timeText = ((TextView)hasViews.findViewById(R.id.time_text));
    dateText = ((TextView)hasViews.findViewById(R.id.cell_date_text));
  }

  @Override
  public void onFinishInflate()
  {
    // The flag keeps a repeated call from inflating the layout twice and adding a second copy of
    // its children.
    if (!alreadyInflated_ )
    {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.view_appointment_info, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void registerInjection()
  {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
}
