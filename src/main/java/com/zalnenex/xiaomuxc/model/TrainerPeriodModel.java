package com.zalnenex.xiaomuxc.model;

/**
 * No explicit serialVersionUID, so field changes alter the computed one.
 */
public class TrainerPeriodModel extends BaseModel {

    public int appoint_status;//预约状态
    public String date;//预约时间
    public int period_id;

}
