/*
 * Server answer adding a school list to the common status fields.
 */
package com.zalnenex.xiaomuxc.http.resp;

import com.zalnenex.xiaomuxc.model.SchoolModel;

import java.util.ArrayList;

public class SchoolListRespModel extends BaseRespModel {

    public ArrayList<SchoolModel> schoolList;
}
