package com.zalnenex.xiaomuxc.http;

/**
 * A request parameter; sorts by key (then value), the order in which parameters are signed.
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
        int result = key.compareTo(another.key);
        if (result == 0 && value != null && another.value != null) {
            result = value.compareTo(another.value);
        }
        return result;
    }
}
