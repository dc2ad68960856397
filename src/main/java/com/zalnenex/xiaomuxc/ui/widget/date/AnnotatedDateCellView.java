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

  public AnnotatedDateCellView(Context paramContext){super(paramContext); registerInjection();}

  /**
   * Calls onFinishInflate directly so the text views and click area exist before bind.
   */
  public static DateCellView build(Context paramContext)
  {
    AnnotatedDateCellView localAnnotatedDateCellView = new AnnotatedDateCellView(paramContext);
    localAnnotatedDateCellView.onFinishInflate();
    return localAnnotatedDateCellView;
  }

  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    weekText = ((TextView)paramHasViews.findViewById(R.id.week_text));
    clickArea = ((RelativeLayout)paramHasViews.findViewById(R.id.date_click_area));
    dotView = ((ImageView)paramHasViews.findViewById(R.id.date_dot));
    dateText = ((TextView)paramHasViews.findViewById(R.id.cell_date_text));
    // Taps register only on the click area, which setSelected can make unclickable for gray dates.
    if (clickArea != null)
      clickArea.setOnClickListener(new DateClickListener(this));
  }

  @Override
  public void onFinishInflate()
  {
    if (!alreadyInflated_)
    {
      // The flag stops a second inflation when the framework also calls onFinishInflate.
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.view_date_cell, this);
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
