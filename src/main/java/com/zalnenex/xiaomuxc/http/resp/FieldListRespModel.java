/*
 * Server answer whose field list arrives under the name carfieldList.
 */
package com.zalnenex.xiaomuxc.http.resp;

import com.zalnenex.xiaomuxc.model.FieldModel;

import java.util.ArrayList;

public class FieldListRespModel extends BaseRespModel {

    public ArrayList<FieldModel> carfieldList;
}
