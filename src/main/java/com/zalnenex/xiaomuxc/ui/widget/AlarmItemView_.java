/*
 * Builds an AlarmItemView from the item_alarm layout. The constructor registers the view on its
 * own notifier. The first onFinishInflate inflates the layout and fires that notifier, whose
 * onViewChanged fills the inherited view fields and wires the switch. Until then those fields are
 * unset.
 */
package com.zalnenex.xiaomuxc.ui.widget;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AlarmItemView_ extends AlarmItemView
    implements HasViews,
    OnViewChangedListener {
  private boolean injected = false;

  /**
   * Private to this view, so notifyViewChanged reaches only the listener registered in init, which
   * is this view itself.
   */
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

  public AlarmItemView_(Context context) {
    super(context);
    init();
  }

  /**
   * Inflates and injects the views right away, so the returned view is ready for bind.
   */
  public static AlarmItemView build(Context context) {
    AlarmItemView_ instance = new AlarmItemView_(context);
    // A view made in code never gets onFinishInflate from a LayoutInflater, so build calls it to
    // inflate and inject.
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    // The injected flag keeps the layout from being inflated twice if the framework calls this
    // again.
    if (!injected) {
      injected = true;
      inflate(getContext(), R.layout.item_alarm, this);
      notifier.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void init() {
    // Swaps in this view's own notifier just long enough to register, then puts back the previous
    // one so other views are not affected.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // findViewById gives null for an id missing from item_alarm, so any of these fields can be
    // null.
    clockText = ((TextView) hasViews.findViewById(R.id.clockText));
    statusText = ((TextView) hasViews.findViewById(R.id.statusText));
    switchBox = ((CheckBox) hasViews.findViewById(R.id.switchBox));
    container = ((LinearLayout) hasViews.findViewById(R.id.container));
    dateText = ((TextView) hasViews.findViewById(R.id.dateText));
    // timeText is looked up by the id textTitle, which is not the timeText name.
    timeText = ((TextView) hasViews.findViewById(R.id.textTitle));
    // If the switch is missing from the layout, no listener is attached and toggle is never
    // reached.
    if (switchBox != null) {
      // setOnClickListener replaces any listener the switch already had, so a repeated
      // onViewChanged still leaves just one.
      switchBox.setOnClickListener(new AlarmClickListener(this));
    }
  }
}
