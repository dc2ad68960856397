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
 * Unique: saving a row with the same value replaces the row that has it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface o {
}
