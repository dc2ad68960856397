/*
 * Log methods with empty bodies, so every message passed to them is discarded.
 */
package com.zalnenex.xiaomuxc.util;

public class Logger {

    public static void logInfo(String tag, String msg) {
    }

    public static void logDebug(String tag, String msg) {
    }

    public static void logError(String tag, String msg) {
    }

}
