/*
 * Starts BaseActivity under Robolectric, idles the main looper, then prints whether realInit set
 * sHandler, whether the native side took the helper and whether the app counts as foreground.
 * Nothing is asserted, so the run fails only if startup throws.
 */
package com.veltevio;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import nativegame.ShadowUtilsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game with Robolectric as its Android host: mvn -B test -Dtest=GameStart
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

	@Test
	public void start() {
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
		System.out.println("GameStart: activity created, " + activity.getPackageName());
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("GameStart: realInit ran: " + (BaseActivity.sHandler != null));
		System.out.println("GameStart: native side initialised: " + (ShadowUtilsHelper.initialised != null));
		System.out.println("GameStart: app on foreground: " + activity.isAppOnForeground());
	}
}
