package com.veltevio.jni.usersystem;

public class UserSystemCallback implements UserSystemConfig {
	/**
	 * One instance, made when the class loads; every caller gets this same object.
	 */
	private static final UserSystemCallback sInstance = new UserSystemCallback();

	public static UserSystemCallback getInstance() {
		return sInstance;
	}

	/** Hands a sign-in result to the native game as JSON. */
	public native void nativeCallback(USAction action, USStatusCode code, String json);
}
