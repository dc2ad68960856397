package com.zalnenex.xiaomuxc.ui.widget.date;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AnnotatedAppointmentItemView
  extends AppointmentItemView
  implements HasViews, OnViewChangedListener
{
  private boolean alreadyInflated_ = false;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public AnnotatedAppointmentItemView(Context paramContext){super(paramContext); registerInjection();}

  /**
   * Calls onFinishInflate directly so every view and click listener is in place before bind.
   */
  public static AppointmentItemView build(Context paramContext)
  {
    AnnotatedAppointmentItemView localAnnotatedAppointmentItemView = new AnnotatedAppointmentItemView(paramContext);
    localAnnotatedAppointmentItemView.onFinishInflate();
    return localAnnotatedAppointmentItemView;
  }

  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    // A lookup returns null when the layout lacks that id, so click listeners are attached only to
    // views that were found.
    firstDivider = paramHasViews.findViewById(R.id.divider_first);
    contentText = ((TextView)paramHasViews.findViewById(R.id.appointment_content));
    timeText = ((TextView)paramHasViews.findViewById(R.id.time_text));
    secondDivider = paramHasViews.findViewById(R.id.divider_second);
    avatarView = ((ImageView)paramHasViews.findViewById(R.id.appointment_avatar));
    genderIcon = ((ImageView)paramHasViews.findViewById(R.id.appointment_gender));
    actionButton = ((Button)paramHasViews.findViewById(R.id.action_btn));
    nameText = ((TextView)paramHasViews.findViewById(R.id.name_text));
    cancelButton = ((Button)paramHasViews.findViewById(R.id.cancel_button));
    courseIcon = ((ImageView)paramHasViews.findViewById(R.id.appointment_course_icon));
    penaltyButton = ((Button)paramHasViews.findViewById(R.id.appointment_penalty_btn));
    mobileText = ((TextView)paramHasViews.findViewById(R.id.mobile_text));
    if (cancelButton != null)
      cancelButton.setOnClickListener(new CancelClickListener(this));
    if (actionButton != null)
      actionButton.setOnClickListener(new CompleteClickListener(this));
    // The check-in target is not kept in a field. It gets a click listener but no reference.
    View localView = paramHasViews.findViewById(R.id.appointment_check_in);
    if (localView != null)
      localView.setOnClickListener(new CheckInClickListener(this));
    if (penaltyButton != null)
      penaltyButton.setOnClickListener(new PenaltyClickListener(this));
  }

  @Override
  public void onFinishInflate()
  {
    // The flag stops a second inflation when the framework also calls onFinishInflate.
    if (!alreadyInflated_ )
    {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.view_appointment_item, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void registerInjection()
  {
    OnViewChangedNotifier localNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(localNotifier);
  }
}
