/*
 * Creates a PeriodItemView with its time, mark, indicator and background views looked up. The
 * constructor registers this view on its own notifier. build calls onFinishInflate, which inflates
 * the period layout once and fires the notifier, and onViewChanged fills the fields. The
 * background is the tap target and reports through PeriodItemClickListener to notifyClick;
 * PeriodListView builds one of these for each course time.
 */
package com.zalnenex.xiaomuxc.ui.widget.date;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AnnotatedPeriodItemView
  extends PeriodItemView
  implements HasViews, OnViewChangedListener
{
  private boolean alreadyInflated_ = false;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public AnnotatedPeriodItemView(Context context){super(context); registerInjection();}

  public static PeriodItemView build(Context context)
  {
    AnnotatedPeriodItemView instance = new AnnotatedPeriodItemView(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // The indicator is the view with id divider_first, the same id the appointment item layout
    // uses for its first divider.
    indicator = hasViews.findViewById(R.id.divider_first);
    startTimeText = ((TextView)hasViews.findViewById(R.id.period_start_time));
    background = ((LinearLayout)hasViews.findViewById(R.id.period_background));
    markText = ((TextView)hasViews.findViewById(R.id.mark_text));
    endTimeText = ((TextView)hasViews.findViewById(R.id.period_end_time));
    if (background != null)
      background.setOnClickListener(new PeriodItemClickListener(this));
  }

  @Override
  public void onFinishInflate()
  {
    if (!alreadyInflated_ )
    {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.view_period_item, this);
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
