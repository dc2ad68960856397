/*
 * Creates a PeriodListView with its two row containers looked up, so bind has somewhere to add
 * period items. The constructor registers this view on its own notifier. build calls
 * onFinishInflate, which inflates the list layout once and fires the notifier so onViewChanged
 * sets firstContainer and secondContainer. bind needs both set before it adds any course time of
 * type 1 or 2.
 */
package com.zalnenex.xiaomuxc.ui.widget.date;

import android.content.Context;
import android.widget.LinearLayout;

import com.zalnenex.xiaomuxc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AnnotatedPeriodListView
  extends PeriodListView
  implements HasViews, OnViewChangedListener
{
  private boolean alreadyInflated_ = false;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public AnnotatedPeriodListView(Context context){super(context); registerInjection();}

  public static PeriodListView build(Context context)
  {
    AnnotatedPeriodListView instance = new AnnotatedPeriodListView(context);
    // A view made in code gets no onFinishInflate from the framework, so it is called here.
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    secondContainer = ((LinearLayout)hasViews.findViewById(R.id.period_second_container));
    firstContainer = ((LinearLayout)hasViews.findViewById(R.id.period_first_container));
  }

  @Override
  public void onFinishInflate()
  {
    if (!alreadyInflated_ )
    {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.view_period_list, this);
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
