/*
 * Hosts a cocos2d-x game activity and bridges Java-side camera, photo album, crop and text-input
 * work to native code. onCreate registers helpers and subscribes realInit to the
 * "NATIVE_LOADER_FINISH" notification, and realInit later starts the native utilities and creates
 * the shared static Handler. Activity results and static calls become Messages on that Handler,
 * which runs the UI work. A picked or captured photo shows a progress dialog and starts
 * CropThread. After one second that thread posts the message that launches a 512x512 crop, and the
 * crop result then notifies CameraManager. Every static sender needs realInit to have run first,
 * since sHandler stays null until then.
 */
package com.veltevio;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.veltevio.jni.camera.CameraManager;
import com.veltevio.utils.Constants;
import com.veltevio.utils.LanguageHelper;
import com.veltevio.utils.MemoryInfoHelper;
import com.veltevio.utils.ResourceUtils;
import com.veltevio.utils.UtilsHelper;
import com.veltevio.view.textinput.TextInputPanel;

import java.lang.reflect.Method;
import java.util.List;

import joy.audio.JoyAudioLibJNIWrapper;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxNotificationCenter;

/**
 * Silences the lint warning that the anonymous Handler built in initHandler keeps a reference to
 * this activity.
 */
@SuppressLint("HandlerLeak")
public class BaseActivity extends Cocos2dxActivity implements Constants {
	/**
	 * Set to this activity in onCreate, and returned by both static getters, which give null
	 * before that.
	 */
	protected static Context      sContext        = null;

	/**
	 * Values of Message.what that the switch in initHandler dispatches on.
	 */
	protected static final int    MSG_SHOW_TEXT_INPUT = 1;
	protected static final int    MSG_SHOW_JPUSH_DIALOG = 2;
	protected static final int    MSG_PHOTO_ALBUM_CALLBACK = 3;
	protected static final int    MSG_CAMERA_CALLBACK = 4;
	protected static final int    MSG_CROP_CALLBACK = 5;
	protected static final int	  MSG_CROP_SHOULD_START = 6;
	
	/**
	 * Null until realInit runs, so onActivityResult, CropThread and showTextInput would throw
	 * NullPointerException if they ran earlier.
	 */
	public static Handler sHandler = null;
	/**
	 * Holds the album URI, or null for a camera shot, and is handed to CameraManager.cropPicture
	 * when the crop starts.
	 */
	private static Uri            sCropUri        = null;
	/**
	 * Created in initHelpers, shown once a photo is chosen, and dismissed when the crop starts.
	 */
	private static ProgressDialog sCropDialog     = null;

	/**
	 * The most recent panel, replaced on each MSG_SHOW_TEXT_INPUT. The static accessors do
	 * nothing, or return 0, while it is null.
	 */
	protected static TextInputPanel mTextInput = null;

	private UtilsHelper mUtilsHelper;

	private AlertDialog alertDialog = null;
	private boolean isAppForeground = true;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		Log.e("cocos2d-x debug", "requestCode = " + requestCode + " | data == null? " + (data == null));
		// Crop results (999) are forwarded whatever resultCode is. Album (997) and camera (998)
		// results carry resultCode in arg1, so the handler can choose between cropping and showing
		// a failure toast.
		switch (requestCode) {
		case 999: // crop finished
			sHandler.sendEmptyMessage(MSG_CROP_CALLBACK);
			break;
		case 997: // picked from photo album
			Message photoAlbumMsg = new Message();
			photoAlbumMsg.what = MSG_PHOTO_ALBUM_CALLBACK;
			photoAlbumMsg.arg1 = resultCode;
			// data is null when the picker returns nothing, so obj becomes null and no URI is
			// logged.
			photoAlbumMsg.obj = data == null ? null : data.getData();
			sHandler.sendMessage(photoAlbumMsg);
			break;
		case 998: // taken with camera
			Message cameraMsg = new Message();
			cameraMsg.what = MSG_CAMERA_CALLBACK;
			cameraMsg.arg1 = resultCode;
			sHandler.sendMessage(cameraMsg);
			break;
		default:
			break;
		}
	}

	@Override
	public void realInit() {
		super.realInit();
		// Native utilities start only after super.realInit, and the handler is created last, so
		// nothing can post to it before native init.
		mUtilsHelper.initNative();
		initHandler();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		sContext = this;
		initHelpers();
		Cocos2dxHelper.setResourceDirname("");

		try {
            // getMethod finds only public methods, so realInit must stay public. If it is renamed,
            // the lookup fails, the trace is printed, and realInit never runs.
            Method method = BaseActivity.class.getMethod("realInit");
            Cocos2dxNotificationCenter.getInstance().addEventListener(this, "NATIVE_LOADER_FINISH", method);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!isAppForeground) {
			isAppForeground = true;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// A stop while the package's process still has foreground importance leaves the flag true.
		if (!isAppOnForeground()) {
			isAppForeground = false;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Ends the whole process, native state included, so the next launch starts in a fresh
		// process.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	
	public boolean isAppOnForeground() {
		// Returns a list of application processes that are running on the
		// device

		ActivityManager activityManager = (ActivityManager) getApplicationContext()
				.getSystemService(Context.ACTIVITY_SERVICE);
		String packageName = getApplicationContext().getPackageName();

		// A null list is treated as not in the foreground. Otherwise the method is true only for a
		// process whose name equals the package name and whose importance is
		// IMPORTANCE_FOREGROUND.
		List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
				.getRunningAppProcesses();
		if (appProcesses == null)
			return false;

		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
			// The name of the process that this object is associated with.
			if (appProcess.processName.equals(packageName)
					&& appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}
		return false;
	}

	public static Context getStaticContext() {
		return sContext;
	}

	public static Context getContext() {
		return sContext;
	}
		
	private void initHelpers() {
		JoyAudioLibJNIWrapper.sharedInstance().initFromJava(this);
		MemoryInfoHelper.initFromJava(this);
		CameraManager.initFromJava(this);
		LanguageHelper.initFromJava(this);
		mUtilsHelper = new UtilsHelper(this);
		// The dialog needs this activity as its context, so it is built here rather than
		// statically.
		sCropDialog = new ProgressDialog(this);
	}
	
	private void initHandler() {
		// A no-argument Handler binds to the looper of the thread that calls realInit, and every
		// message runs there.
		sHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				TextInputPanel.TextInputAttribute attr;
				switch (msg.what) {
				case MSG_SHOW_TEXT_INPUT: {
					attr = (TextInputPanel.TextInputAttribute) msg.obj;
					// A new panel is built for each request, and the reference to the previous one
					// is dropped.
					mTextInput = new TextInputPanel(sContext, attr);
					mTextInput.show();
				}
					break;
				case MSG_PHOTO_ALBUM_CALLBACK: {
					// Any code other than RESULT_OK shows a localized toast with the code
					// appended, for example "(0)" when the user cancels.
					if (msg.arg1 == RESULT_OK) {
						sCropUri = (Uri) msg.obj;
						if (sCropUri != null) {
							Log.e("cocos2d-x debug", "uri.getPath() = " + sCropUri.getPath());
						}
						sCropDialog.show();
						new CropThread().start();
					} else {
						UtilsHelper.makeToast(LanguageHelper.getString(ResourceUtils.getStringId(BaseActivity.this.getApplicationContext(), "camera_select_failed"))
								+ "(" + msg.arg1 + ")", Toast.LENGTH_LONG);
					}
				}
					break;
				case MSG_CAMERA_CALLBACK: {
					if (msg.arg1 == RESULT_OK) {
						// Cleared so that a URI from an earlier album pick is not passed to the
						// crop for a camera shot.
						sCropUri = null;
						sCropDialog.show();
						new CropThread().start();
					} else {
						UtilsHelper.makeToast(LanguageHelper.getString(ResourceUtils.getStringId(BaseActivity.this.getApplicationContext(), "camera_snap_failed"))
								+ "(" + msg.arg1 + ")", Toast.LENGTH_LONG);
					}
				}
					break;
				case MSG_CROP_SHOULD_START: {
					sCropDialog.dismiss();
					CameraManager.cropPicture(sCropUri, 512, 512);
				}
					break;
				case MSG_CROP_CALLBACK: {
					sCropDialog.dismiss();
					Log.e("cocos2d-x debug", "handling MSG_CROP_CALLBACK");
					CameraManager.capturedNotify();
				}
					break;
				default:
					break;
				}
			}
		};
	}

	public void initPush() {

	}

	/**
	 * Waits 1000 ms off the handler thread and then posts MSG_CROP_SHOULD_START. If it is
	 * interrupted, nothing is posted and the dialog stays shown.
	 */
	public class CropThread extends Thread {
		@Override
		public void run() {
			try {
				sleep(1000);
				sHandler.sendEmptyMessage(MSG_CROP_SHOULD_START);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * May be called from any thread. It only packs the attributes, and the panel is built on the
	 * handler's thread.
	 */
	public static void showTextInput(String originalText, String hintText, int maxLength,
			boolean isMultiLine) {
		TextInputPanel.TextInputAttribute attr = new TextInputPanel.TextInputAttribute(originalText, hintText,
				maxLength, isMultiLine);
		Message msg = new Message();
		msg.what = MSG_SHOW_TEXT_INPUT;
		msg.obj = attr;
		sHandler.sendMessage(msg);
	}

	public static void closeTextInput() {
		if (mTextInput != null) {
			mTextInput.dismiss();
		}
	}

	public static void setTextInputReturnType(int type) {
		if (mTextInput != null) {
			mTextInput.setKeyBoardReturnType(type);
		}
	}

	public static int getTextInputReturnType() {
		return mTextInput != null ? mTextInput.getKeyBoardReturnType() : 0;
	}

	public static void setTextInputInputType(int type) {
		if (mTextInput != null) {
			mTextInput.setKeyBoardInputType(type);
		}
	}
}
