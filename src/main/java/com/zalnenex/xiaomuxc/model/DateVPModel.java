/*
 * Builds a run of consecutive DateModel days starting a computed number of days from now, each
 * labelled MM/dd with its weekday from weeks.
 */
package com.zalnenex.xiaomuxc.model;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class DateVPModel extends BaseModel {

    private static final long serialVersionUID = -3909086613436386288L;
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so index 0 is Sunday's label.
     */
    String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public ArrayList<DateModel> dateModels;

    public DateVPModel(int days, int pos, int leapDays) {
        DateModel dateModel;
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd");
        Calendar date = Calendar.getInstance();
        // Start offset is pos*5 + leapDays days from today, e.g. pos 2 and leapDays 1 give
        // today+11; the time of day stays the current one.
        date.add(Calendar.DAY_OF_MONTH, pos * 5 + leapDays);
        dateModels = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            // The first pass keeps the start day and each later pass steps one day, so days 3
            // gives start, start+1, start+2.
            date.add(Calendar.DAY_OF_MONTH, i == 0 ? 0 : 1);
            dateModel = new DateModel();
            dateModel.date = date.getTime();
            dateModel.dateStr = dateFormat.format(dateModel.date);
            dateModel.dateWeek = weeks[date.get(Calendar.DAY_OF_WEEK) - 1];
            dateModel.showDot = false;
            dateModel.showGray = false;
            dateModels.add(dateModel);
        }
    }
}
