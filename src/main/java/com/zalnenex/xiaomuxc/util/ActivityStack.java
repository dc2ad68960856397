/*
 * Keeps a process-wide list of activities that callers push and remove. finishAll calls finish on
 * each one but leaves it in the list, and getActivities returns that same list.
 */
package com.zalnenex.xiaomuxc.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {
	
	private static final String TAG = ActivityStack.class.getSimpleName();
	
	private static List<Activity> activities = new ArrayList<Activity>();
	
	public static void push(Activity activity){
		activities.add(activity);		
	}
	
	public static void remove(Activity activity){
		activities.remove(activity);		
	}

	public static void finishAll() {
		for (Activity activity : activities) {
			activity.finish();
		}
		
	}

	public static List<Activity> getActivities() {
		return activities;
	}
	
	
}
