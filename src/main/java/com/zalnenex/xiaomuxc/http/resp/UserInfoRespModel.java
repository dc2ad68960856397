/*
 * User info answer whose user record arrives in the field data.
 */
package com.zalnenex.xiaomuxc.http.resp;

import com.zalnenex.xiaomuxc.orm.UserModel;

public class UserInfoRespModel extends BaseRespModel {

    public UserModel data;
}
