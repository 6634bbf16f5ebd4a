package com.veltevio.utils;

import android.app.Activity;
import android.widget.Toast;

public class UtilsHelper {
	private static Activity sActivity = null;

	/**
	 * The constructor sets the shared static field, so the newest instance decides where toasts
	 * appear.
	 */
	public UtilsHelper(Activity activity) {
		sActivity = activity;
	}

	/** Hands the started game to the native side. */
	public native void initNative();

	/** May be called from any thread; the toast shows on the UI thread. */
	public static void makeToast(final String text, final int duration) {
		sActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// duration is Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
				Toast.makeText(sActivity, text, duration).show();
			}
		});
	}
}
