/*
 * Stand-in for the LiteOrm library, which no registry serves, under the short names the app calls
 * it by: com.b.a.a_2 = LiteOrm, a.b.d = QueryBuilder, a.b.h = WhereBuilder, a.a.* = annotations.
 */
package com.b.a.a.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Table: the name of the table a model class is kept in.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface m {
    String a();
}
