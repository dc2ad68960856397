/*
 * Server answer adding the list of course time periods to the status.
 */
package com.zalnenex.xiaomuxc.http.resp;

import com.zalnenex.xiaomuxc.model.CourseTimeModel;

import java.util.ArrayList;

public class PeriodListRespModel extends BaseRespModel {

    public ArrayList<CourseTimeModel> periodList;
}
