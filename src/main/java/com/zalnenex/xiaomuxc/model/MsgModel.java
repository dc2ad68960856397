/*
 * Data holder with id, name, thumb, phone, sex, age, license_type, price_type, field and
 * enroll_time values.
 */
package com.zalnenex.xiaomuxc.model;

public class MsgModel extends BaseModel {

    private static final long serialVersionUID = -3909086613436386288L;

    public String id;
    public String name;
    public String thumb;
    public String phone;
    public int sex;
    public int age;
    public String license_type;
    public String price_type;
    public String field;

    public String enroll_time;
}
