/*
 * Version check answer with update and force flags as ints, plus download details.
 */
package com.zalnenex.xiaomuxc.http.resp;

public class VersionCheckRespModel extends BaseRespModel {

    public int isUpdate;
    public int isForceUpdate;
    public String description;
    public long size;
    public String downloadUrl;
}
