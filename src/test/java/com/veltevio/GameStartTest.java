/*
 * Checks that starting BaseActivity and idling the main looper lets the posted engine notice run
 * realInit, which sets sHandler, hands the helper to the native side and makes getContext return
 * this activity.
 */
package com.veltevio;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import nativegame.ShadowUtilsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest {

	@Test
	public void engineLoadedRunsRealInitAndHandsTheGameToNative() {
		// Both are static and may be set by an earlier test, so they are cleared first.
		BaseActivity.sHandler = null;
		ShadowUtilsHelper.initialised = null;
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		assertNotNull(ShadowUtilsHelper.initialised);
		assertNotNull(BaseActivity.sHandler);
		assertSame(activity, BaseActivity.getContext());
	}
}
