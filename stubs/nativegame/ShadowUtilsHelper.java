// Stand-in for the native game code behind UtilsHelper.initNative: a Robolectric shadow that logs
// the call and keeps the helper that was handed over.
package nativegame;

import android.util.Log;

import com.veltevio.utils.UtilsHelper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(UtilsHelper.class)
public class ShadowUtilsHelper {
	public static UtilsHelper initialised = null;

	@RealObject
	private UtilsHelper realHelper;

	@Implementation
	protected void initNative() {
		Log.i("native", "initNative: the native game took the started activity");
		initialised = realHelper;
	}
}
