/*
 * Per-student exam summary: identity fields, kemu_type, total and pass_total counts, pass_percent
 * as a string, and avg_score.
 */
package com.zalnenex.xiaomuxc.model;

public class StudentScoreModel extends BaseModel {

    private static final long serialVersionUID = -3909086613436386288L;
    public int sid;
    public String photo;
    public String username;
    public int sex;
    public int kemu_type;
    public int total;
    public int pass_total;
    public String pass_percent;
    public int avg_score;
}
