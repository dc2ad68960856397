/*
 * Stand-in for the LiteOrm library, which no registry serves, under the short names the app calls
 * it by: com.b.a.a_2 = LiteOrm, a.b.d = QueryBuilder, a.b.h = WhereBuilder, a.a.* = annotations.
 */
package com.b.a.a.b;

/**
 * WhereBuilder: a where clause with its arguments.
 */
public class h {

    public final String where;
    public final Object[] args;

    public h(String where, Object[] args) {
        this.where = where;
        this.args = args;
    }
}
