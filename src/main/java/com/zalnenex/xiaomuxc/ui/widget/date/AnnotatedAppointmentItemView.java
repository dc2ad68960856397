/*
 * Creates an AppointmentItemView with its widgets looked up and its click handlers attached. The
 * constructor registers this view on its own notifier. build calls onFinishInflate, which inflates
 * the item layout once and fires the notifier; onViewChanged then assigns each widget field and
 * wires the controls. Cancel and penalty taps go to the base class's confirm methods, which ask
 * first. Complete and check-in taps go straight to the listener set by bind.
 */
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

  public AnnotatedAppointmentItemView(Context context){super(context); registerInjection();}

  public static AppointmentItemView build(Context context)
  {
    AnnotatedAppointmentItemView instance = new AnnotatedAppointmentItemView(context);
    // Inflates by hand because a view created in code gets no onFinishInflate from the framework.
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    firstDivider = hasViews.findViewById(R.id.divider_first);
    contentText = ((TextView)hasViews.findViewById(R.id.appointment_content));
    timeText = ((TextView)hasViews.findViewById(R.id.time_text));
    secondDivider = hasViews.findViewById(R.id.divider_second);
    avatarView = ((ImageView)hasViews.findViewById(R.id.appointment_avatar));
    genderIcon = ((ImageView)hasViews.findViewById(R.id.appointment_gender));
    actionButton = ((Button)hasViews.findViewById(R.id.action_btn));
    nameText = ((TextView)hasViews.findViewById(R.id.name_text));
    cancelButton = ((Button)hasViews.findViewById(R.id.cancel_button));
    courseIcon = ((ImageView)hasViews.findViewById(R.id.appointment_course_icon));
    penaltyButton = ((Button)hasViews.findViewById(R.id.appointment_penalty_btn));
    mobileText = ((TextView)hasViews.findViewById(R.id.mobile_text));
    // Each handler is attached only if its id exists in the inflated layout; a missing id leaves
    // the field null and the control without a handler.
    if (cancelButton != null)
      cancelButton.setOnClickListener(new CancelClickListener(this));
    if (actionButton != null)
      actionButton.setOnClickListener(new CompleteClickListener(this));
    // The check-in view is only given a handler and is not kept in a field, so bind never changes
    // it.
    View checkInView = hasViews.findViewById(R.id.appointment_check_in);
    if (checkInView != null)
      checkInView.setOnClickListener(new CheckInClickListener(this));
    if (penaltyButton != null)
      penaltyButton.setOnClickListener(new PenaltyClickListener(this));
  }

  @Override
  public void onFinishInflate()
  {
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
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
}
