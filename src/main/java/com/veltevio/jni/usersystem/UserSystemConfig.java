/*
 * Action and status enums sent with each sign-in result to the native callback.
 */
package com.veltevio.jni.usersystem;

public interface UserSystemConfig {

	enum USAction {
		kActionLogin,
		kActionSwitchAccount
	}

	enum USStatusCode {
		kStatusSuccess
	}
}
