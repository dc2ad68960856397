/*
 * Handles selection events from the cells of a DateBar. It matches the chosen DateModel against
 * each cell by its date value, marks the matching cell selected and all the others unselected, and
 * then passes the matching index to the bar's ItemClickListener.
 */
package com.zalnenex.xiaomuxc.ui.widget.date;

import com.zalnenex.xiaomuxc.model.DateModel;

/**
 * 日期bar item 状态监听回调
 */
class DateBarCallback implements DateSelectListener {
    final DateBar bar;

    DateBarCallback(DateBar bar) {
        this.bar = bar;
    }

    @Override
    public void onDateSelected(DateModel date) {
        // If no cell matches, every cell is deselected and position 0 is reported.
        int clickIndex = 0; // default to 0
        for (int i = 0; i < bar.items.size(); i++) {
            DateCellView item = bar.items.get(i);

            // Cells are compared by date value rather than by identity; if several cells match,
            // all of them stay selected and the last matching index is reported.
            if (item.date.date.compareTo(date.date) == 0) {
                item.setSelected(true);
                clickIndex = i;
            } else {
                item.setSelected(false);
            }
        }

        // 通知选中 item 的位置
        bar.itemClickListener.onItemClick(clickIndex);
    }
}
