/*
 * Service that keeps its live instance in a static field so that stop() can end it from anywhere;
 * it refuses binding by returning null.
 */
package com.pellaro.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 推送服务
 */
public class PushService extends Service {
	private static PushService sRunning = null;

	@Override
	public void onCreate() {
		super.onCreate();
		sRunning = this;
	}

	@Override
	public void onDestroy() {
		// Cleared first, so a stop() after this point does nothing.
		sRunning = null;
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/** 服务运行时停止它 */
	public static void stop() {
		if (sRunning != null) {
			sRunning.stopSelf();
		}
	}
}
