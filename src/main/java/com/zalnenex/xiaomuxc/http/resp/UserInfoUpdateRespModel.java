/*
 * Profile update answer adding the photo value the server returns.
 */
package com.zalnenex.xiaomuxc.http.resp;

public class UserInfoUpdateRespModel extends BaseRespModel {

    public String photo;
}
