/*
 * One score entry: the score, its ctime string, and rank.
 */
package com.zalnenex.xiaomuxc.model;

public class ScoreModel extends BaseModel {

    private static final long serialVersionUID = -3909086613436386288L;
    public int score;
    public String ctime;
    public int rank;
}
