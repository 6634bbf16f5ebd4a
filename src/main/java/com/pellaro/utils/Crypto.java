/*
 * Base64 text codec. encode gives a single line with no breaks, and decode reads standard Base64
 * and returns the bytes as UTF-8 text.
 */
package com.pellaro.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * 账号文件的编码：Base64
 */
public class Crypto {

	public static String encode(byte[] data) {
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}

	public static String decode(String text) {
		return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
	}
}
