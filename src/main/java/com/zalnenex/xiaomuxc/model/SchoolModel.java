/*
 * Data holder pairing a schoolId with its title.
 */
package com.zalnenex.xiaomuxc.model;

public class SchoolModel extends BaseModel {

    private static final long serialVersionUID = -3909086613436386288L;
    public int schoolId;
    public String title;
}
