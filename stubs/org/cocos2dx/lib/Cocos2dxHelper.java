// Stand-in for the Cocos2d-x engine's helper: keeps the resource folder and the text input's result
// where the real engine would hand them to its native side.
package org.cocos2dx.lib;

public class Cocos2dxHelper {
	private static String sResourceDirname = "";
	private static String sEditTextDialogResult = null;

	public static void setResourceDirname(String dirname) {
		sResourceDirname = dirname;
	}

	public static void setEditTextDialogResult(String result) {
		sEditTextDialogResult = result;
	}

	/** What the engine was last handed by a text input; read by runs and tests. */
	public static String getEditTextDialogResult() {
		return sEditTextDialogResult;
	}
}
