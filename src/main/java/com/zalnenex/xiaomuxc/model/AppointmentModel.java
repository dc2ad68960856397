package com.zalnenex.xiaomuxc.model;

/**
 * No explicit serialVersionUID, so adding, removing or retyping a field changes the computed one
 * and older serialized copies stop deserializing.
 */
public class AppointmentModel extends BaseModel {

    public String date;
    public long course_time;
    public String appoint_time;
    public String username;//姓名
    public int status;//预约状态
    public String status_txt;//预约状态描述
    public String appoint_content;//预约详情
    public int sid;//学员id
    public int trainerPeriodId;
    public String photo;//头像
    public int sex;
    public String mobile;
    public String btn_txt; //按钮显示文字
    public int display_status; //学员是否显示，1：显示 0：隐藏
    public int kemu; //科目
    public int period_id; //课程ID
}
