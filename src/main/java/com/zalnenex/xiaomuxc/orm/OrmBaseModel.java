package com.zalnenex.xiaomuxc.orm;

import com.google.gson.Gson;
import com.b.a.a.a.k;
import com.b.a.a.a.l;

import java.io.Serializable;

public class OrmBaseModel implements Serializable {

    private static final long serialVersionUID = -3492541770421768749L;

	/**
	 * Instances built in code, such as alarms from pushes, start with id 0.
	 */
	@k(a= l.AUTO_INCREMENT)
    public long id;

    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

}
