/*
 * PagerAdapter with one DateBar page per DateVPModel, each bound to its dates and the shared click
 * listener. It also tracks which page the pager shows, through setPrimaryItem, so that one
 * selected slot index can be marked on that page. setSelectedPosition marks the page shown now,
 * and setPrimaryItem marks each page that becomes shown later, so the slot index is shared by all
 * pages, not kept per page.
 */
package com.zalnenex.xiaomuxc.ui.adapter.appointment;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.zalnenex.xiaomuxc.model.DateVPModel;
import com.zalnenex.xiaomuxc.ui.widget.date.DateBar;
import com.zalnenex.xiaomuxc.ui.widget.date.DateBarInflated;
import com.zalnenex.xiaomuxc.ui.widget.date.ItemClickListener;

import java.util.ArrayList;

/**
 * One DateBar page per DateVPModel. The list is the caller's own: it changes the models and calls
 * notifyDataSetChanged itself.
 */
public class DateTimeVPAdapter extends PagerAdapter {

  Context context;
  private ArrayList<DateVPModel> dateModels;
  private ItemClickListener listener;

  // slot (0 to 4) selected on the page shown
  private int selectedPosition = 0;
  /**
   * The page the pager last made primary; cleared when that page is destroyed, null before any
   * page is shown.
   */
  private DateBar currentBar;

  public DateTimeVPAdapter(Context context, ArrayList<DateVPModel> dateModels) {
    this.context = context;
    this.dateModels = dateModels;
  }

  public void setOnDateClickListener(ItemClickListener listener) {
    this.listener = listener;
  }

  /**
   * Example: with page 2 shown, setSelectedPosition(3) marks slot 3 on page 2 at once; swiping to
   * page 3 then marks slot 3 there as well, through setPrimaryItem.
   */
  public void setSelectedPosition(int position) {
    selectedPosition = position;
    if (currentBar != null) {
      currentBar.setSelected(position);
    }
  }

  @Override
  public int getCount() {
    return dateModels.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    DateBar bar = DateBarInflated.create(context);
    bar.bindDates(dateModels.get(position));
    bar.setItemViewClickInf(listener);
    // The pages are found with findViewById(position), so a page's id is its position.
    bar.setId(position);
    container.addView(bar);
    return bar;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // Clearing it stops setSelectedPosition from marking a view already removed from the pager.
    if (object == currentBar) {
      currentBar = null;
    }
    container.removeView((View) object);
  }

  @Override
  public void setPrimaryItem(ViewGroup container, int position, Object object) {
    // A page that becomes the one shown gets the selected slot marked.
    if (object != currentBar) {
      // The pager may pass null when it has no current page, hence the check before marking.
      currentBar = (DateBar) object;
      if (currentBar != null) {
        currentBar.setSelected(selectedPosition);
      }
    }
  }

  @Override
  public int getItemPosition(Object object) {
    // Pages are rebuilt on every change: bindDates only appends cells, and ids follow positions
    // when a page is added in front.
    return POSITION_NONE;
  }
}
