/*
 * Database row in the user table holding one user's profile fields and comment statistics; its id
 * key comes from OrmBaseModel.
 */
package com.zalnenex.xiaomuxc.orm;

import com.litesuits.orm.db.annotation.Table;

@Table("user")
public class UserModel extends OrmBaseModel {

    private static final long serialVersionUID = -3909086613436386288L;

    public String mobile;
    public String account;
    public String realname;
    public String photo;
    public int sex;
    public String birth;
    public String autograph;
    public int status;
    public int is_free; //是否免预约，1：是 0：否
    /**
     * The comment percentages are kept as strings, while commentNum is a plain count.
     */
    public String badCommentPercent;
    public String goodCommentPercent;
    public int commentNum;

}
