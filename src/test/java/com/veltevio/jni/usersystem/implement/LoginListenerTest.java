/*
 * Tests how LoginListener turns sign-in results from the SDK stub into native calls, which
 * ShadowUserSystemCallback captures. Each test expects exactly one call with success status; the
 * action tells a login from an account switch, and the JSON carries the details. setUp clears the
 * captured calls and the channel values, since both are static.
 */
package com.veltevio.jni.usersystem.implement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.gzyouai.fengniao.sdk.framework.PoolLoginInfo;
import com.gzyouai.fengniao.sdk.framework.PoolSdkHelper;
import com.veltevio.BaseActivity;
import com.veltevio.jni.usersystem.UserSystemConfig.USAction;
import com.veltevio.jni.usersystem.UserSystemConfig.USStatusCode;

import nativegame.ShadowUserSystemCallback;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginListenerTest {

	@Before
	public void setUp() {
		ShadowUserSystemCallback.calls.clear();
		PoolSdkHelper.gameChannelId = "";
		PoolSdkHelper.channelParameter1 = "";
		PoolSdkHelper.channelParameter2 = "";
	}

	/** The one call that reached the native side, checked for its action and status. */
	private static JSONObject nativeGot(USAction action) throws Exception {
		assertEquals(1, ShadowUserSystemCallback.calls.size());
		Object[] call = ShadowUserSystemCallback.calls.get(0);
		assertSame(action, call[0]);
		assertSame(USStatusCode.kStatusSuccess, call[1]);
		return new JSONObject((String) call[2]);
	}

	@Test
	public void gameLoginReachesNativeAsLoginWithTheChannel() throws Exception {
		Robolectric.buildActivity(BaseActivity.class).setup();
		PoolSdkHelper.gameChannelId = "12";
		PoolSdkHelper.channelParameter1 = "p1";
		PoolSdkHelper.channelParameter2 = "p2";
		UserSystem.login();

		JSONObject req = nativeGot(USAction.kActionLogin);
		assertEquals("guest", req.getString("user_type"));
		assertFalse(req.getString("time_stamp").isEmpty());
		// The stub's sign is an MD5 in hex, 16 bytes giving 32 characters; the open id is a UUID
		// without its four dashes, 36 minus 4 giving 32.
		assertEquals(32, req.getString("server_sign").length());
		assertEquals(32, req.getString("open_id").length());
		assertEquals("12", req.getString("game_channel_id"));
		assertEquals("p1", req.getString("game_channel_params1"));
		assertEquals("p2", req.getString("game_channel_params2"));
		assertEquals("shya", req.getString("us_type"));
	}

	@Test
	public void emptyTimestampAndChannelIdAreSentAsOne() throws Exception {
		// "NormalLogin" is a login; the empty timestamp and the channel id left empty by setUp
		// both go out as "1".
		LoginListener.getInstance().onLoginSuccess(new PoolLoginInfo("guest", "", "sign", "open", "NormalLogin"));
		JSONObject req = nativeGot(USAction.kActionLogin);
		assertEquals("1", req.getString("time_stamp"));
		assertEquals("1", req.getString("game_channel_id"));
	}

	@Test
	public void anotherCustomValueIsAnAccountSwitch() throws Exception {
		// Any other custom value, such as "ChangeAccount", reports an account switch.
		PoolSdkHelper.login("ChangeAccount", LoginListener.getInstance());
		assertEquals("shya", nativeGot(USAction.kActionSwitchAccount).getString("us_type"));
	}

	@Test
	public void aMissingCustomValueIsAnAccountSwitch() throws Exception {
		PoolSdkHelper.login(null, LoginListener.getInstance());
		// With no custom value, the switch carries a JSON object with a single key.
		assertEquals(1, nativeGot(USAction.kActionSwitchAccount).length());
	}

	@Test
	public void aFailedLoginIsAnAccountSwitch() throws Exception {
		// A failed sign-in is reported as an account switch, still with success status, as
		// nativeGot checks.
		LoginListener.getInstance().onLoginFailed("cancelled");
		assertEquals("shya", nativeGot(USAction.kActionSwitchAccount).getString("us_type"));
	}
}
