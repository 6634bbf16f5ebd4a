// Stand-in for the sign-in SDK's listener type: how a sign-in answers the game.
package com.gzyouai.fengniao.sdk.framework;

public interface PoolLoginListener {
	void onLoginSuccess(PoolLoginInfo poolLoginInfo);

	void onLoginFailed(String message);
}
