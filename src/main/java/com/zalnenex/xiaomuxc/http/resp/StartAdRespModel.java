/*
 * Start screen answer adding one ad object to the status fields.
 */
package com.zalnenex.xiaomuxc.http.resp;

import com.zalnenex.xiaomuxc.model.AdModel;

public class StartAdRespModel extends BaseRespModel {

    public AdModel ad;
}
