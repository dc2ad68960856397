/*
 * Base for database-mapped models: supplies the auto-increment id primary key and a toJson that
 * serializes the object with a fresh Gson.
 */
package com.zalnenex.xiaomuxc.orm;

import com.google.gson.Gson;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

public class OrmBaseModel implements Serializable {

    private static final long serialVersionUID = -3492541770421768749L;

	/**
	 * The ORM assigns this key itself when a row is inserted.
	 */
	@PrimaryKey(AssignType.AUTO_INCREMENT)
    public long id;

    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

}
