/*
 * Stand-in for the LiteOrm library, which no registry serves: the part of its API the app calls.
 */
package com.litesuits.orm.db.enums;

/**
 * A key set by the model itself, or assigned by the database when it is 0.
 */
public enum AssignType {
    BY_MYSELF, AUTO_INCREMENT
}
