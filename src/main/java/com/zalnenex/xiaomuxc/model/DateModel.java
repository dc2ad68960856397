/*
 * One day cell: its dateStr and dateWeek text, a Date, and gray and dot display flags.
 */
package com.zalnenex.xiaomuxc.model;

import java.util.Date;

public class DateModel extends BaseModel {

    private static final long serialVersionUID = -3909086613436386288L;
    public String dateStr;
    public String dateWeek;
    public boolean showGray;
    public boolean showDot;
    public Date date;
}
