/*
 * One comment tag: a title and id, with a selected flag.
 */
package com.zalnenex.xiaomuxc.model;

public class CommentTagModel extends BaseModel {

    public String title;
    public int id;
    public boolean selected;

}
