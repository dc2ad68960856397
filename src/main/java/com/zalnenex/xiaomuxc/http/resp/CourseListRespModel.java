/*
 * Server answer adding a course list grouped by date and a course count.
 */
package com.zalnenex.xiaomuxc.http.resp;

import com.zalnenex.xiaomuxc.model.DateAppointmentModel;

import java.util.ArrayList;

public class CourseListRespModel extends BaseRespModel {

    public ArrayList<DateAppointmentModel> courseList;
    public int courseNum;
}
