/*
 * Common fields that every response model here inherits; subclasses only add payload fields.
 */
package com.zalnenex.xiaomuxc.http.resp;

import com.zalnenex.xiaomuxc.model.BaseModel;

/**
 * What every server answer carries: respCode 0 on success, respInfo a message to show.
 */
public class BaseRespModel extends BaseModel {

    public int respCode;
    public String respInfo;
}
