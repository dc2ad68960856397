// Stand-in for the Weibo SDK's Utility (share service, not served by any registry).
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public class Utility {

    /** A new random identifier for a shared object. */
    public static String generateGUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
