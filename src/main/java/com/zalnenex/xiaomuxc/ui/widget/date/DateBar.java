/*
 * Shows a row of date cells for one DateVPModel. bindDates creates a DateCellView for each
 * DateModel and adds it to container. It gives every cell the same DateBarCallback, so a tap on
 * one cell updates the selection of the whole row and reports the tapped position to
 * itemClickListener. setSelected selects a cell from code and records its model.
 */
package com.zalnenex.xiaomuxc.ui.widget.date;

import android.content.Context;
import android.widget.LinearLayout;

import com.zalnenex.xiaomuxc.model.DateModel;
import com.zalnenex.xiaomuxc.model.DateVPModel;

import java.util.ArrayList;

/**
 * 日期控件, 用于显示 DateVPModel
 */
public class DateBar extends LinearLayout {
    private static final String TAG = DateBar.class.getSimpleName();
    private Context context;

    /**
     * Set by DateBarInflated.onViewChanged from the inflated layout, so it stays null until the
     * bar has been inflated.
     */
    LinearLayout container;

    /**
     * Keeps the cells in the same order they were added to container, so an index in this list is
     * the position that listeners receive.
     */
    ArrayList<DateCellView> items;

    DateVPModel dateVpModel;

    /*  监听日期item状态变化 */
    DateSelectListener dateListener = new DateBarCallback(this);

    /**
     * Must be set through setItemViewClickInf before any cell is selected, because DateBarCallback
     * calls it without a null check.
     */
    ItemClickListener itemClickListener;

    public DateBar(Context context) {
        super(context);
        this.context = context;

        items = new ArrayList<DateCellView>();
    }

    /**
     * Appends cells without clearing items or container, so a second call adds a second set of
     * cells. A null or empty dateModels list adds nothing.
     */
    public void bindDates(DateVPModel dateVPModel) {
        this.dateVpModel = dateVPModel;
        if (this.dateVpModel.dateModels != null && this.dateVpModel.dateModels.size() > 0) {
            for (DateModel date : this.dateVpModel.dateModels) {
                 DateCellView item = AnnotatedDateCellView.build(context);
                 item.bind(date);
                 item.setInf(dateListener);
                 // Width and height are both MATCH_PARENT with weight 1, so the cells share the
                 // space equally: seven dates each get one seventh.
                 LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                 container.addView(item, params);

                 items.add(item);
            }
        }
    }

    public void setItemViewClickInf(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    // set dateBar to selected/no-selected state
    public void setSelected(int selectedIndex) {
        // An index outside 0..size-1 deselects every cell and leaves selectedDateModel unchanged.
        for (int i = 0; i < items.size(); i++) {
            DateCellView item = items.get(i);

            if (i == selectedIndex) {
                item.setSelected(true);
                selectedDateModel = item.date;
            } else {
                item.setSelected(false);
            }
        }
    }

    // get selected DateModel
    private DateModel selectedDateModel;
    /**
     * Returns null until setSelected has matched an index; taps handled by DateBarCallback do not
     * change it.
     */
    public DateModel getSelectedDateModel() {
        return selectedDateModel;
    }
}
