/*
 * Robolectric tests of BaseActivity running on the engine stubs: the text-input dialog, album and
 * camera results that lead to a crop and then to a native notice, the toasts on failure, and
 * foreground tracking. The activity posts much of its work to the main looper, so nearly every
 * action is followed by idle() before anything is checked. The crop tests share
 * assertCropAndNotify, which waits for the crop request and then fakes its result.
 */
package com.veltevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.InputType;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.veltevio.jni.camera.CameraManager;

import java.io.File;
import java.util.Collections;

import nativegame.ShadowCameraManager;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityJobsTest {
	private ActivityController<BaseActivity> controller;
	private BaseActivity activity;

	@Before
	public void startGame() {
		controller = Robolectric.buildActivity(BaseActivity.class).setup();
		activity = controller.get();
		// Runs the NATIVE_LOADER_FINISH notice that the stub engine activity posts from onCreate.
		idle();
	}

	private static void idle() {
		// Posted tasks run only when the test idles the main looper.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static EditText shownTextField() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return (EditText) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Waits for CropThread's second, then for the crop that it starts. */
	private IntentForResult awaitCrop() throws InterruptedException {
		// Up to 50 rounds of 100 ms, about five seconds; each round idles the looper so that a
		// crop posted from the background thread can start.
		for (int i = 0; i < 50; i++) {
			Thread.sleep(100);
			idle();
			IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
			if (crop != null) {
				return crop;
			}
		}
		throw new AssertionError("no crop started");
	}

	private void assertCropAndNotify(Uri expected) throws InterruptedException {
		Dialog cropDialog = ShadowDialog.getLatestDialog();
		assertTrue(cropDialog instanceof ProgressDialog && cropDialog.isShowing());
		IntentForResult crop = awaitCrop();
		// 999 is the crop's request code, and the crop is asked for 512 by 512 output.
		assertEquals(999, crop.requestCode);
		assertEquals(expected, crop.intent.getData());
		assertEquals(512, crop.intent.getIntExtra("outputX", 0));
		assertEquals(512, crop.intent.getIntExtra("outputY", 0));

		// The counter is static and never reset, so the check compares against its value from
		// before the result.
		int notified = ShadowCameraManager.capturedNotifications;
		activity.onActivityResult(999, Activity.RESULT_OK, null);
		idle();
		assertFalse(cropDialog.isShowing());
		assertEquals(notified + 1, ShadowCameraManager.capturedNotifications);
	}

	@Test
	public void textInputFromAnyThreadShowsThePanelAndHandsTheTextToTheEngine() throws Exception {
		// Called off the main thread; the dialog appears only after idle, so the call is posted to
		// the main looper. Max length 8 and single-line give one line.
		Thread nativeThread = new Thread(() -> BaseActivity.showTextInput("name", "Your name", 8, false));
		nativeThread.start();
		nativeThread.join();
		idle();
		EditText field = shownTextField();
		assertEquals("name", field.getText().toString());
		assertEquals("Your name", field.getHint().toString());
		assertEquals(1, field.getMaxLines());

		BaseActivity.setTextInputReturnType(EditorInfo.IME_ACTION_SEND);
		assertEquals(EditorInfo.IME_ACTION_SEND, BaseActivity.getTextInputReturnType());
		BaseActivity.setTextInputInputType(InputType.TYPE_CLASS_NUMBER);
		assertEquals(InputType.TYPE_CLASS_NUMBER, field.getInputType());

		field.setText("0123456789");
		// Ten digits are cut to the max length of 8.
		assertEquals("01234567", field.getText().toString());
		// The send action hands the text to Cocos2dxHelper and closes the dialog.
		field.onEditorAction(EditorInfo.IME_ACTION_SEND);
		assertEquals("01234567", Cocos2dxHelper.getEditTextDialogResult());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void multiLineTextInputClosesWhenTheGameSays() {
		BaseActivity.showTextInput("", "Message", 0, true);
		idle();
		EditText field = shownTextField();
		assertTrue((field.getInputType() & InputType.TYPE_TEXT_FLAG_MULTI_LINE) != 0);
		// Checked without idle: on the main thread the close takes effect during the call.
		BaseActivity.closeTextInput();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void albumPictureIsCroppedAndTheNativeGameNotified() throws Exception {
		Uri picked = Uri.parse("content://media/external/images/media/7");
		// 997 is the album request, and its picked Uri is what the crop gets.
		activity.onActivityResult(997, Activity.RESULT_OK, new Intent().setData(picked));
		idle();
		assertCropAndNotify(picked);
	}

	@Test
	public void cameraShotIsCroppedFromTheCamerasFile() throws Exception {
		// 998 is the camera request; with no data, the crop uses CAMERA_FILE in the external cache
		// folder.
		activity.onActivityResult(998, Activity.RESULT_OK, null);
		idle();
		assertCropAndNotify(Uri.fromFile(new File(activity.getExternalCacheDir(), CameraManager.CAMERA_FILE)));
	}

	@Test
	public void failedAlbumAndCameraToastTheirStringAndCode() {
		// Failures toast their message with the result code in brackets: RESULT_CANCELED is 0,
		// giving "(0)".
		activity.onActivityResult(997, Activity.RESULT_CANCELED, null);
		idle();
		assertEquals("Could not pick a photo from the album(0)", ShadowToast.getTextOfLatestToast());
		activity.onActivityResult(998, 5, null);
		idle();
		assertEquals("Could not take a photo with the camera(5)", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void foregroundFollowsThePackagesProcesses() throws Exception {
		ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
				activity.getPackageName(), 1, null);
		process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
		ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
		// The test changes this object's importance later and expects isAppOnForeground to follow
		// it.
		shadowOf(am).setProcesses(Collections.singletonList(process));
		assertTrue(activity.isAppOnForeground());
		controller.pause().stop();
		// After stop, the private flag follows the process's importance: foreground here, while
		// cached below gives false, and resuming sets it true again.
		assertTrue(foregroundFlag());

		controller.restart().resume();
		process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
		assertFalse(activity.isAppOnForeground());
		controller.pause().stop();
		assertFalse(foregroundFlag());
		controller.restart().resume();
		assertTrue(foregroundFlag());
	}

	private boolean foregroundFlag() throws ReflectiveOperationException {
		java.lang.reflect.Field flag = BaseActivity.class.getDeclaredField("isAppForeground");
		flag.setAccessible(true);
		return flag.getBoolean(activity);
	}
}
