package com.zalnenex.xiaomuxc.ui.widget.date;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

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
    firstDivider = paramHasViews.findViewById(2131558638);
    contentText = ((TextView)paramHasViews.findViewById(2131558601));
    timeText = ((TextView)paramHasViews.findViewById(2131558599));
    secondDivider = paramHasViews.findViewById(2131558654);
    avatarView = ((ImageView)paramHasViews.findViewById(2131558595));
    genderIcon = ((ImageView)paramHasViews.findViewById(2131558596));
    actionButton = ((Button)paramHasViews.findViewById(2131558544));
    nameText = ((TextView)paramHasViews.findViewById(2131558529));
    cancelButton = ((Button)paramHasViews.findViewById(2131558543));
    courseIcon = ((ImageView)paramHasViews.findViewById(2131558597));
    penaltyButton = ((Button)paramHasViews.findViewById(2131558653));
    mobileText = ((TextView)paramHasViews.findViewById(2131558533));
    if (cancelButton != null)
      cancelButton.setOnClickListener(new CancelClickListener(this));
    if (actionButton != null)
      actionButton.setOnClickListener(new CompleteClickListener(this));
    // The check-in target is not kept in a field. It gets a click listener but no reference.
    View localView = paramHasViews.findViewById(2131558652);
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
      inflate(getContext(), 2130968648, this);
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
