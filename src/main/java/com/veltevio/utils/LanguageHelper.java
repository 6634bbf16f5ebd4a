package com.veltevio.utils;

import android.app.Activity;

/**
 * Gives the game its texts in the device's language, from the activity's resources.
 */
public class LanguageHelper {
	private static Activity sActivity = null;

	public static void initFromJava(Activity activity) {
		sActivity = activity;
	}

	/**
	 * initFromJava must run first; texts follow the activity's current locale.
	 */
	public static String getString(int resId) {
		return sActivity.getString(resId);
	}
}
