/*
 * Data holder for one comment with its score, text, ctime and author, plus a list of
 * CommentTagModel tags kept in flag.
 */
package com.zalnenex.xiaomuxc.model;

import java.util.ArrayList;

public class CommentModel extends BaseModel {

    private static final long serialVersionUID = -3909086613436386288L;
    public int id;
    public int tid;
    public int uid;
    public int score;
    public String content;
    public String ctime;
    public String username;
    public String photo;
    public int trainer_period_id;
    public ArrayList<CommentTagModel> flag;
}
