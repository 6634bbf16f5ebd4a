// Stand-in for the Cocos2d-x engine's activity: no GL view and no native library. Where the real
// engine announces NATIVE_LOADER_FINISH once its library is loaded, this posts it to the main looper.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class Cocos2dxActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Cocos2dxNotificationCenter.getInstance().postNotification("NATIVE_LOADER_FINISH");
			}
		});
	}

	public void realInit() {
		Log.i("cocos2d-x", "realInit: engine stand-in ready");
	}
}
