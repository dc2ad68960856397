/*
 * Data holder for one field: its fieldId, title and address.
 */
package com.zalnenex.xiaomuxc.model;

public class FieldModel extends BaseModel {

    private static final long serialVersionUID = -3909086613436386288L;
    public int fieldId;
    public String title;
    public String address;
}
