/*
 * Stand-in for the LiteOrm library, which no registry serves, under the short names the app calls
 * it by: com.b.a.a_2 = LiteOrm, a.b.d = QueryBuilder, a.b.h = WhereBuilder, a.a.* = annotations.
 */
package com.b.a.a.a;

/**
 * AssignType: a key set by the model itself, or assigned by the database when it is 0.
 */
public enum l {
    BY_MYSELF, AUTO_INCREMENT
}
