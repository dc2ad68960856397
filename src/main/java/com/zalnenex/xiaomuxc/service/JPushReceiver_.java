/*
 * Subclass of JPushReceiver that adds nothing and behaves exactly like it.
 */
package com.zalnenex.xiaomuxc.service;

public final class JPushReceiver_ extends JPushReceiver {

}
