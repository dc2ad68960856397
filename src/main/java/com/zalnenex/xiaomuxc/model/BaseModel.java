package com.zalnenex.xiaomuxc.model;

import com.a.a.j;

import java.io.Serializable;

public abstract class BaseModel implements Serializable {

    private static final long serialVersionUID = 893815873172516926L;

    /**
     * Builds a new j on every call; none of the subclasses shown override this.
     */
    public String toJson() {
        j gson = new j();
        return gson.a(this);
    }

}
