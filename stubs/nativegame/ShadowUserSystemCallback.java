// Stand-in for the native game code behind UserSystemCallback.nativeCallback: a Robolectric shadow
// that logs each call and keeps what it was given, in order.
package nativegame;

import android.util.Log;

import com.veltevio.jni.usersystem.UserSystemCallback;
import com.veltevio.jni.usersystem.UserSystemConfig.USAction;
import com.veltevio.jni.usersystem.UserSystemConfig.USStatusCode;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(UserSystemCallback.class)
public class ShadowUserSystemCallback {
	/** Each call as { action, status code, JSON text }. */
	public static final List<Object[]> calls = new ArrayList<Object[]>();

	@Implementation
	protected void nativeCallback(USAction action, USStatusCode code, String json) {
		Log.i("native", "nativeCallback " + action + " " + code + " " + json);
		calls.add(new Object[] { action, code, json });
	}
}
