/*
 * Data holder for one student: sid, photo, mobile and username, enrollment details such as field,
 * price and license type, birth, sex and appoint_time.
 */
package com.zalnenex.xiaomuxc.model;

public class StudentModel extends BaseModel {

    private static final long serialVersionUID = -3909086613436386288L;
    public int sid;
    public String photo;
    public String mobile;
    public String username;
    public String field_name;//场地
    public String price_id;//班型ID
    public String price_name;//班型名称
    public String birth;//出生日期
    public int sex;//性别
    public String license_type;//驾考类型
    public String enroll_price;//报名费
    public String appoint_time;//预约时间


    public boolean isAdd;//此model是否加号按钮
}
