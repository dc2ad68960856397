/*
 * Stand-in for the LiteOrm library, which no registry serves: the part of its API the app calls.
 */
package com.litesuits.orm.db.assit;

/**
 * A where clause with its arguments.
 */
public class WhereBuilder {

    public final String where;
    public final Object[] args;

    public WhereBuilder(String where, Object[] args) {
        this.where = where;
        this.args = args;
    }
}
