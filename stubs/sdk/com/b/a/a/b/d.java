/*
 * Stand-in for the LiteOrm library, which no registry serves, under the short names the app calls
 * it by: com.b.a.a_2 = LiteOrm, a.b.d = QueryBuilder, a.b.h = WhereBuilder, a.a.* = annotations.
 */
package com.b.a.a.b;

/**
 * QueryBuilder: the model class to read, with an optional where clause and order.
 */
public class d {

    public final Class<?> claxx;
    public String where;
    public Object[] args;
    public String orderBy;

    public d(Class<?> claxx) {
        this.claxx = claxx;
    }

    /** where */
    public d a(String where, Object[] args) {
        this.where = where;
        this.args = args;
        return this;
    }

    /** orderBy */
    public d a(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }
}
