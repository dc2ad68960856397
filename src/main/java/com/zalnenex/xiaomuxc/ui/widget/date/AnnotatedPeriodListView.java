package com.zalnenex.xiaomuxc.ui.widget.date;

import android.content.Context;
import android.widget.LinearLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AnnotatedPeriodListView
  extends PeriodListView
  implements HasViews, OnViewChangedListener
{
  private boolean alreadyInflated_ = false;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public AnnotatedPeriodListView(Context paramContext){super(paramContext); registerInjection();}

  /**
   * Calls onFinishInflate directly so both containers exist before bind adds cells to them.
   */
  public static PeriodListView build(Context paramContext)
  {
    AnnotatedPeriodListView localAnnotatedPeriodListView = new AnnotatedPeriodListView(paramContext);
    localAnnotatedPeriodListView.onFinishInflate();
    return localAnnotatedPeriodListView;
  }

  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    secondContainer = ((LinearLayout)paramHasViews.findViewById(2131558633));
    firstContainer = ((LinearLayout)paramHasViews.findViewById(2131558632));
  }

  @Override
  public void onFinishInflate()
  {
    // The flag stops a second inflation when the framework also calls onFinishInflate.
    if (!alreadyInflated_ )
    {
      alreadyInflated_ = true;
      inflate(getContext(), 2130968640, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void registerInjection()
  {
    // This view's notifier is made current only while the listener registers, then the previous
    // one is restored.
    OnViewChangedNotifier localNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(localNotifier);
  }
}
