/*
 * Server answer whose student score entries arrive under the name studentList.
 */
package com.zalnenex.xiaomuxc.http.resp;

import com.zalnenex.xiaomuxc.model.StudentScoreModel;

import java.util.ArrayList;

public class StudentScoreListRespModel extends BaseRespModel {

    public ArrayList<StudentScoreModel> studentList;
}
