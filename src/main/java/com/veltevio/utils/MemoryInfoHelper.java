package com.veltevio.utils;

import android.app.Activity;

/**
 * Keeps the activity through which the native game asks about the device's memory.
 */
public class MemoryInfoHelper {
	private static Activity sActivity = null;

	/**
	 * Only the last activity passed in is kept.
	 */
	public static void initFromJava(Activity activity) {
		sActivity = activity;
	}
}
