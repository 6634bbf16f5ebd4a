package com.veltevio.jni.usersystem.implement;

import android.app.Activity;
import android.util.Log;

import com.gzyouai.fengniao.sdk.framework.PoolSdkHelper;
import com.veltevio.BaseActivity;

public class UserSystem {

	public static void LogE(String msg) {
		Log.e("usersystem", msg);
	}

	/** Called by the native game: signs in through the SDK, which answers LoginListener. */
	public static void login() {
		LoginListener listener = LoginListener.getInstance();
		// The listener is shared, so the latest call's activity is the one used; the context must
		// be an Activity or the cast throws.
		listener.setCurrentActivity((Activity) BaseActivity.getContext());
		PoolSdkHelper.login("NormalLogin", listener);
	}
}
