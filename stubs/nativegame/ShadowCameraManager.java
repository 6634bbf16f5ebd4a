// Stand-in for the native game code behind CameraManager.capturedNotify: a Robolectric shadow that
// logs and counts each notice that a cropped picture is ready.
package nativegame;

import android.util.Log;

import com.veltevio.jni.camera.CameraManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(CameraManager.class)
public class ShadowCameraManager {
	public static int capturedNotifications = 0;

	@Implementation
	protected static void capturedNotify() {
		Log.i("native", "capturedNotify");
		capturedNotifications++;
	}
}
