/*
 * Data holder for one course time slot with start and end strings, id, type, status and a Date;
 * the four-argument constructor leaves status at 0 and date null.
 */
package com.zalnenex.xiaomuxc.model;

import java.util.Date;

public class CourseTimeModel extends BaseModel {

    private static final long serialVersionUID = -3909086613436386288L;
    public String start_time;
    public String end_time;
    public int id;
    public int type;
    public int status;
    public Date date;

    public CourseTimeModel() {
    }

    public CourseTimeModel(String start_time, String end_time, int id, int type) {
        this.start_time = start_time;
        this.end_time = end_time;
        this.id = id;
        this.type = type;
    }
}
