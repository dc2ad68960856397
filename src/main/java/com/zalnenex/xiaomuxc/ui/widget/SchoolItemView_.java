/*
 * Builds a SchoolItemView from the item_school layout. The constructor registers the view on its
 * own notifier. The first onFinishInflate inflates the layout and fires that notifier, whose
 * onViewChanged fills the inherited checkBox and titleView fields and wires the checkbox. Until
 * then both fields are unset.
 */
package com.zalnenex.xiaomuxc.ui.widget;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SchoolItemView_ extends SchoolItemView
    implements HasViews,
    OnViewChangedListener {
  private boolean injected = false;

  /**
   * Private to this view, so notifyViewChanged reaches only the listener registered in init, which
   * is this view itself.
   */
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

  public SchoolItemView_(Context context) {
    super(context);
    init();
  }

  /**
   * Inflates and injects the views right away, so the returned view is ready for bind.
   */
  public static SchoolItemView build(Context context) {
    SchoolItemView_ instance = new SchoolItemView_(context);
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
      inflate(getContext(), R.layout.item_school, this);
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
    // findViewById gives null for an id missing from item_school, so either field can be null.
    checkBox = ((CheckBox) hasViews.findViewById(R.id.checkbox));
    titleView = ((TextView) hasViews.findViewById(R.id.textTitle));
    // Without a checkbox in the layout, no click listener is attached and notifySelected is never
    // triggered.
    if (checkBox != null) {
      checkBox.setOnClickListener(new SchoolClickListener(this));
    }
  }
}
