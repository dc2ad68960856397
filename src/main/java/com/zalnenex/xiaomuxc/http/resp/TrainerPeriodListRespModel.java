/*
 * Server answer adding the trainer's periods under the name periodList.
 */
package com.zalnenex.xiaomuxc.http.resp;

import com.zalnenex.xiaomuxc.model.TrainerPeriodModel;

import java.util.ArrayList;

public class TrainerPeriodListRespModel extends BaseRespModel {

    public ArrayList<TrainerPeriodModel> periodList;
}
