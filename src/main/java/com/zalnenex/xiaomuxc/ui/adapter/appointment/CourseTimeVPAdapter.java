/*
 * PagerAdapter with one PeriodListView page per day of CourseTimeModel lists; every page is bound
 * with the same trainer period list and period click listener. setData swaps the days and
 * refreshData swaps the trainer periods, and both call notifyDataSetChanged, which together with
 * POSITION_NONE rebuilds every page.
 */
package com.zalnenex.xiaomuxc.ui.adapter.appointment;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.zalnenex.xiaomuxc.model.CourseTimeModel;
import com.zalnenex.xiaomuxc.model.TrainerPeriodModel;
import com.zalnenex.xiaomuxc.ui.widget.date.AnnotatedPeriodListView;
import com.zalnenex.xiaomuxc.ui.widget.date.PeriodClickListener;
import com.zalnenex.xiaomuxc.ui.widget.date.PeriodListView;

import java.util.ArrayList;

/**
 * One page of course periods per day, with the trainer's chosen periods marked. Both lists are the
 * caller's own and are passed again after each change.
 */
public class CourseTimeVPAdapter extends PagerAdapter {

  Context context;
  /**
   * Starts empty, so getCount is 0 and no page is built before setData.
   */
  private ArrayList<ArrayList<CourseTimeModel>> days = new ArrayList<>();
  /**
   * Null until refreshData is called, and passed to bind as null until then.
   */
  private ArrayList<TrainerPeriodModel> trainerPeriods;
  private PeriodClickListener listener;

  public CourseTimeVPAdapter(Context context) {
    this.context = context;
  }

  public void setOnPeriodClickListener(PeriodClickListener listener) {
    this.listener = listener;
  }

  public void setData(ArrayList<ArrayList<CourseTimeModel>> days) {
    // The list reference is kept, not copied; a null list would make getCount throw on the next
    // layout.
    this.days = days;
    notifyDataSetChanged();
  }

  public void refreshData(ArrayList<TrainerPeriodModel> trainerPeriods) {
    this.trainerPeriods = trainerPeriods;
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return days.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    PeriodListView periodView = AnnotatedPeriodListView.build(context);
    // Each page reads the days entry at its own position, so pages built before a setData still
    // show the old days until the rebuild replaces them.
    periodView.bind(days.get(position), listener, trainerPeriods);
    container.addView(periodView);
    return periodView;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public int getItemPosition(Object object) {
    // Pages are rebuilt on every change: bind only appends cells and marks.
    return POSITION_NONE;
  }
}
