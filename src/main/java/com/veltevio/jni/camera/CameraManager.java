package com.veltevio.jni.camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Crops the picture that the album or the camera gave; the native game reads the cropped file.
 */
public class CameraManager {
	/**
	 * The crop result comes back with this request code.
	 */
	private static final int REQUEST_CROP = 999;
	public static final String CAMERA_FILE = "camera.jpg";
	private static final String CROP_FILE = "crop.jpg";

	private static Activity sActivity = null;

	public static void initFromJava(Activity activity) {
		sActivity = activity;
	}

	/** Crops the album's picture, or the camera's output file when uri is null. */
	public static void cropPicture(Uri uri, int width, int height) {
		// initFromJava must run first. getExternalCacheDir returns null when external storage is
		// unavailable.
		File dir = sActivity.getExternalCacheDir();
		Uri source = uri != null ? uri : Uri.fromFile(new File(dir, CAMERA_FILE));
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(source, "image/*");
		intent.putExtra("crop", "true");
		// Aspect and output use the same numbers, so 200 and 100 give a 2:1 crop saved at 200x100
		// pixels.
		intent.putExtra("aspectX", width);
		intent.putExtra("aspectY", height);
		intent.putExtra("outputX", width);
		intent.putExtra("outputY", height);
		// The picture goes to crop.jpg in the same dir instead of being returned in the intent.
		intent.putExtra("return-data", false);
		intent.putExtra("output", Uri.fromFile(new File(dir, CROP_FILE)));
		sActivity.startActivityForResult(intent, REQUEST_CROP);
	}

	/** Tells the native game that the cropped picture is ready. */
	public static native void capturedNotify();
}
