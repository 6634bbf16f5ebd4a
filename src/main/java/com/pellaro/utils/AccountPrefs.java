/*
 * Keeps the last account's name, password and token in a private preferences file, each value
 * under its own key.
 */
package com.pellaro.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 在SharedPreferences中保存最近登录的账号
 */
public class AccountPrefs {
	public static final String PREFS_NAME = "qytx_account";

	private final SharedPreferences mPrefs;

	public AccountPrefs(Context context) {
		mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public void saveAccount(String userName, String password, String token) {
		// Each save overwrites all three values; apply() writes to disk in the background.
		mPrefs.edit().putString("username", userName).putString("password", password)
				.putString("token", token).apply();
	}
}
