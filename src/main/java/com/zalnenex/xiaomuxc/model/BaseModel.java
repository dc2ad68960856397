package com.zalnenex.xiaomuxc.model;

import com.google.gson.Gson;

import java.io.Serializable;

public abstract class BaseModel implements Serializable {

    private static final long serialVersionUID = 893815873172516926L;

    /**
     * Builds a new Gson on every call; none of the subclasses shown override this.
     */
    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

}
