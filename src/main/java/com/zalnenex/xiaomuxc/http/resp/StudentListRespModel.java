/*
 * Server answer adding a student list to the common status fields.
 */
package com.zalnenex.xiaomuxc.http.resp;

import com.zalnenex.xiaomuxc.model.StudentModel;

import java.util.ArrayList;

public class StudentListRespModel extends BaseRespModel {

    public ArrayList<StudentModel> studentList;
}
