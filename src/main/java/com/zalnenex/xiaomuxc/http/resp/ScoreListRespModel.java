/*
 * Server answer adding a score list to the common status fields.
 */
package com.zalnenex.xiaomuxc.http.resp;

import com.zalnenex.xiaomuxc.model.ScoreModel;

import java.util.ArrayList;

public class ScoreListRespModel extends BaseRespModel {

    public ArrayList<ScoreModel> scoreList;
}
