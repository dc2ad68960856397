/*
 * Creates a DateCellView with its date, weekday and dot views looked up and its click area wired.
 * The constructor registers this view on its own notifier. build calls onFinishInflate, which
 * inflates the cell layout once and fires the notifier so onViewChanged can fill the fields. A tap
 * on the click area reaches the base class's notifyClick through DateClickListener.
 */
package com.zalnenex.xiaomuxc.ui.widget.date;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AnnotatedDateCellView
  extends DateCellView
  implements HasViews, OnViewChangedListener
{
  private boolean alreadyInflated_ = false;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public AnnotatedDateCellView(Context context){super(context); registerInjection();}

  public static DateCellView build(Context context)
  {
    AnnotatedDateCellView instance = new AnnotatedDateCellView(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    weekText = ((TextView)hasViews.findViewById(R.id.week_text));
    clickArea = ((RelativeLayout)hasViews.findViewById(R.id.date_click_area));
    dotView = ((ImageView)hasViews.findViewById(R.id.date_dot));
    dateText = ((TextView)hasViews.findViewById(R.id.cell_date_text));
    // If the layout has no click area, no handler is attached and the cell cannot report a
    // selection.
    if (clickArea != null)
      clickArea.setOnClickListener(new DateClickListener(this));
  }

  @Override
  public void onFinishInflate()
  {
    if (!alreadyInflated_)
    {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.view_date_cell, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void registerInjection()
  {
    // Swapping notifiers makes the registration land on this cell's own notifier; restoring the
    // old one afterwards leaves outer registrations alone.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
}
