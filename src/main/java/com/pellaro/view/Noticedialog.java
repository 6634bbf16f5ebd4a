/*
 * Holds one static close callback, null until set, which receives an action string.
 */
package com.pellaro.view;

/**
 * 公告对话框；登录流程中由页面关闭
 */
public class Noticedialog {

	public interface OnCloseListener {
		void onClick(String action);
	}

	public static OnCloseListener closeListener = null;
}
