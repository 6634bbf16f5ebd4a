/*
 * Holds the game's logout listener and merges the signed-in account, from AppState, into the
 * account list kept by UserStore.
 */
package com.pellaro.common;

import android.content.Context;

import com.pellaro.config.AppState;
import com.pellaro.utils.UserStore;

import java.util.Map;

/**
 * SDK对游戏开放的接口
 */
public class QYTXApi {

	/** 游戏实现的账号监听 */
	public interface UserListener {
		void onLogout(String msg);
	}

	/**
	 * Stays null until the game assigns a listener.
	 */
	public static UserListener userlistenerinfo = null;

	/**
	 * 把当前账号保存到存储卡，保留之前保存的其他账号
	 */
	public static void saveUserToSd(Context context) {
		UserStore store = new UserStore();
		// The current account comes first as "name:password:token#". Each other saved entry is
		// appended with its "#", skipping blanks and any earlier entry for this name. For example,
		// current bob with saved "amy:x:t1" and "bob:old:t2" gives "bob:pw:tok#amy:x:t1#".
		StringBuilder users = new StringBuilder(AppState.userName).append(":")
				.append(AppState.password).append(":").append(AppState.token).append("#");
		if (store.hasSavedUser()) {
			Map saved = store.getUsers();
			for (int i = 0; i < saved.size(); i++) {
				String user = (String) saved.get("user" + i);
				if (!user.isEmpty() && !user.startsWith(AppState.userName + ":")) {
					users.append(user).append("#");
				}
			}
		}
		store.saveUser(AppState.userName, AppState.password, AppState.token, users.toString());
	}
}
