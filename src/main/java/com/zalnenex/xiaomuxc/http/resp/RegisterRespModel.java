/*
 * Registration answer adding the id the server assigns, named tid.
 */
package com.zalnenex.xiaomuxc.http.resp;

public class RegisterRespModel extends BaseRespModel {

    public long tid;
}
