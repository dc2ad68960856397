/*
 * Stand-in for the LiteOrm library, which no registry serves: the part of its API the app calls.
 */
package com.litesuits.orm.db.assit;

/**
 * The model class to read, with an optional where clause and order.
 */
public class QueryBuilder {

    public final Class<?> claxx;
    public String where;
    public Object[] args;
    public String orderBy;

    public QueryBuilder(Class<?> claxx) {
        this.claxx = claxx;
    }

    public QueryBuilder where(String where, Object[] args) {
        this.where = where;
        this.args = args;
        return this;
    }

    public QueryBuilder orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }
}
