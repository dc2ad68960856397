/*
 * Key-value pair ordered by key alone, case-sensitively by UTF-16 code, so sorting puts uppercase
 * keys before lowercase ones; values never affect the order.
 */
package com.zalnenex.xiaomuxc.http;

/**
 * A request parameter; sorts by key, the order in which parameters are signed.
 */
public class SortableKeyValue implements Comparable<SortableKeyValue> {

    private String key;
    private String value;

    public SortableKeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int compareTo(SortableKeyValue another) {
        // A null key on either side throws NullPointerException.
        return key.compareTo(another.key);
    }
}
