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
 * PrimaryKey: marks the key field and how its value is assigned.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface k {
    l a();
}
