// Stand-in for the game's native audio library: keeps the activity that the real library would
// hand to its native player.
package joy.audio;

import android.app.Activity;

public class JoyAudioLibJNIWrapper {
	private static final JoyAudioLibJNIWrapper sInstance = new JoyAudioLibJNIWrapper();

	private Activity mActivity;

	public static JoyAudioLibJNIWrapper sharedInstance() {
		return sInstance;
	}

	public void initFromJava(Activity activity) {
		mActivity = activity;
	}
}
