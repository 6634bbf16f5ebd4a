/*
 * Runs each SdkApi call against a local SdkServer that shares SECRET. The server starts once
 * before the class and stops after it, so accounts and orders persist across tests. call() passes
 * an Answer as the listener, joins the returned request thread and returns what the listener got;
 * result() also asserts there was no error. Tests share the static method map and AppState, so
 * each test that edits them puts them back, and setUp restores the secret before every test.
 */
package com.pellaro.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.pellaro.config.ApiMethodMap;
import com.pellaro.config.AppState;
import com.pellaro.http.ApiRequestListener;
import com.pellaro.http.BaseTask;
import com.pellaro.http.RequestBuilder;
import com.pellaro.model.BasicResult;
import com.pellaro.model.CodeResult;
import com.pellaro.model.InitResult;
import com.pellaro.model.LoginResult;
import com.pellaro.model.PayInfo;
import com.pellaro.model.PayOrder;
import com.pellaro.model.RealNameResult;
import com.pellaro.model.UpdateInfo;
import com.pellaro.utils.SignUtils;

import java.util.HashMap;
import java.util.function.Function;

import org.apache.http.client.methods.HttpUriRequest;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sdkserver.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class SdkApiTest {
	private static final String SECRET = "test-secret";
	private static final int APPID = 7;
	private static SdkServer server;
	/**
	 * Static counter behind newName, so each registration in one run gets a name the shared server
	 * hasn't seen.
	 */
	private static int names = 0;

	private final SdkApi api = SdkApi.getInstance();
	private Context ctx;

	/** What a call handed to its listener. */
	static class Answer implements ApiRequestListener {
		Object result;
		/**
		 * Integer rather than int, so null means onError was never called.
		 */
		Integer error;

		@Override
		public void onSuccess(Object result) {
			this.result = result;
		}

		@Override
		public void onError(int code) {
			error = code;
		}
	}

	@BeforeClass
	public static void startServer() throws Exception {
		server = new SdkServer(SECRET);
		server.start();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Before
	public void setUp() {
		ctx = RuntimeEnvironment.getApplication();
		// aRequestSignedWithAnotherSecretIsRefused overwrites the secret, so it is reset before
		// each test.
		AppState.secret = SECRET;
	}

	static Answer call(Function<ApiRequestListener, BaseTask> request) throws InterruptedException {
		Answer answer = new Answer();
		// join waits for the request thread to end and also makes that thread's writes to answer
		// visible here.
		request.apply(answer).join();
		return answer;
	}

	@SuppressWarnings("unchecked")
	static <T> T result(Function<ApiRequestListener, BaseTask> request) throws InterruptedException {
		Answer answer = call(request);
		// result() is only for calls expected to reach onSuccess; an error fails here.
		assertNull(answer.error);
		// Unchecked cast: if T doesn't match the result's class, ClassCastException is thrown
		// where the caller assigns it.
		return (T) answer.result;
	}

	private LoginResult registerWithSms(String uname, String password) throws InterruptedException {
		CodeResult code = result(l -> api.requestSms(ctx, APPID, "sms", "1.0", uname, "1", l));
		assertTrue(code.isResult());
		assertTrue(code.getCode().matches("\\d{6}"));
		return result(l -> api.register(ctx, APPID, "register", "1.0", uname, password, code.getCode(), "0", l));
	}

	private String newName() {
		// Always eleven characters: counter 0 gives "13800001000", counter 1 gives "13800001001".
		return "1380000" + (1000 + names++);
	}

	@Test
	public void sdkInitGivesTokenAndSession() throws Exception {
		InitResult init = result(l -> api.sdkInit(ctx, APPID, "init", "1.0", l));
		assertTrue(init.isResult());
		assertEquals(32, init.getToken().length());
		assertFalse(init.getSessid().isEmpty());
		assertTrue(init.getFpwd().endsWith("appid=" + APPID));
	}

	@Test
	public void sdkUpdateTellsAnOlderVersionOfTheNewOne() throws Exception {
		// "0.9" is told of an update of type "1", while "1.0" counts as current and is not.
		UpdateInfo old = result(l -> api.sdkUpdate(ctx, APPID, "update", "0.9", l));
		assertTrue(old.isResult());
		assertTrue(old.isNewVersion());
		assertEquals("1", old.getUpdateType());
		UpdateInfo current = result(l -> api.sdkUpdate(ctx, APPID, "update", "1.0", l));
		assertFalse(current.isNewVersion());
	}

	@Test
	public void twoUsersRegisterWithSmsCodesAndEachLogsIn() throws Exception {
		String first = newName();
		String second = newName();
		LoginResult firstReg = registerWithSms(first, "pw1");
		LoginResult secondReg = registerWithSms(second, "pw2");
		assertTrue(firstReg.isResult());
		assertTrue(secondReg.isResult());
		// Distinct uids show each registration made its own account; the logins below must map
		// back to these uids.
		assertNotEquals(firstReg.getUid(), secondReg.getUid());

		LoginResult firstLogin = result(l -> api.login(ctx, APPID, "login", "1.0", first, "pw1", l));
		LoginResult secondLogin = result(l -> api.login(ctx, APPID, "login", "1.0", second, "pw2", l));
		assertTrue(firstLogin.isResult());
		assertEquals(firstReg.getUid(), firstLogin.getUid());
		assertEquals(first, firstLogin.getUname());
		assertEquals(secondReg.getUid(), secondLogin.getUid());
		assertFalse(secondLogin.getGameToken().isEmpty());
	}

	@Test
	public void getPayListsTheChannels() throws Exception {
		PayInfo pay = result(l -> api.getPay(ctx, APPID, "pay", "1.0", l));
		assertTrue(pay.isResult());
		assertEquals(10, pay.getRate());
		assertEquals(3, pay.getPayList().size());
		// Channels keep the server's order: index 0 is alipay and index 2 has overdrawn 1.
		assertEquals("alipay", pay.getPayList().get(0).getPayChar());
		assertEquals(1, pay.getPayList().get(2).getOverdrawn());
	}

	@Test
	public void bothPayCallsMakeAnOrderForTheAmount() throws Exception {
		PayOrder order = result(l -> api.centerToPay(ctx, APPID, "order", "1.0", "100001", "6",
				"game", "wechat", "", "B-1", "", "60 gems", "s1", "0", "hero", "3", "r1", l));
		assertTrue(order.isResult());
		assertEquals("B-1", order.getBillNo());
		assertEquals("6", order.getMz());
		assertEquals("wechat", order.getWzm());
		assertTrue(order.getPayUrl().endsWith("oid=" + order.getOid()));

		PayOrder second = result(l -> api.centerToPay2(ctx, APPID, "order", "1.0", "100001", "12",
				"game", "alipay", "", "B-2", "", "120 gems", "s1", "0", "hero", "3", "r1", l));
		assertEquals("12", second.getMz());
		// Each order gets a new oid.
		assertNotEquals(order.getOid(), second.getOid());
	}

	@Test
	public void uploadRoleInfoIsTaken() throws Exception {
		BasicResult role = result(l -> api.uploadRoleInfo(ctx, APPID, "role", "1.0", "100001", "s1",
				"Server 1", "r1", "hero", "3", l));
		assertTrue(role.isResult());
	}

	@Test
	public void checkRealNameTellsNotVerified() throws Exception {
		RealNameResult realName = result(l -> api.checkRealName(ctx, APPID, "realname", l));
		assertTrue(realName.isResult());
		assertEquals("0", realName.getValid());
	}

	@Test
	public void logoutIsTaken() throws Exception {
		BasicResult logout = result(l -> api.logout(ctx, APPID, "logout", "1.0", l));
		assertTrue(logout.isResult());
	}

	@Test
	public void wrongPasswordIsRefusedWithTheServersMessage() throws Exception {
		String name = newName();
		registerWithSms(name, "right");
		LoginResult login = result(l -> api.login(ctx, APPID, "login", "1.0", name, "wrong", l));
		assertFalse(login.isResult());
		assertEquals("wrong user name or password", login.getMsg());
	}

	@Test
	public void registerWithAWrongSmsCodeIsRefused() throws Exception {
		String name = newName();
		CodeResult code = result(l -> api.requestSms(ctx, APPID, "sms", "1.0", name, "1", l));
		// Picks a code sure to differ from the real one: "000001" if the server sent "000000",
		// otherwise "000000".
		String wrong = code.getCode().equals("000000") ? "000001" : "000000";
		LoginResult reg = result(l -> api.register(ctx, APPID, "register", "1.0", name, "pw", wrong, "0", l));
		assertFalse(reg.isResult());
		assertEquals("wrong verification code", reg.getMsg());
	}

	@Test
	public void aRequestSignedWithAnotherSecretIsRefused() throws Exception {
		// The server doesn't share this secret. It still answers normally, with result false and
		// "sign error", rather than through onError.
		AppState.secret = "not-the-secret";
		BasicResult logout = result(l -> api.logout(ctx, APPID, "logout", "1.0", l));
		assertFalse(logout.isResult());
		assertEquals("sign error", logout.getMsg());
	}

	@Test
	public void anAnswerOtherThan200ReachesOnErrorWithItsCode() throws Exception {
		String resetPwd = "http://gateway.example/Api/Common/ResetPwd";
		// The endpoint is added only for this test; finally removes it so later tests see the map
		// unchanged.
		ApiMethodMap.ApiMethodMap.put(resetPwd, "post");
		try {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("appid", APPID + "");
			Answer answer = call(l -> ApiMethodMap.request(resetPwd, l, params, "reset"));
			// A non-200 status, here 404, reaches onError as that code, with no result.
			assertEquals(Integer.valueOf(404), answer.error);
		} finally {
			ApiMethodMap.ApiMethodMap.remove(resetPwd);
		}
	}

	@Test
	public void aGetRequestSignsItsValuesInKeyOrderThenTheSecret() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uname", "bob");
		params.put("appid", "7");
		HttpUriRequest get = RequestBuilder.buildRequest("http://gateway.example/Api/Common/Login", "get", params, SECRET);
		// Values are joined in key order, appid before uname, giving "7bob"; SECRET is appended
		// and the text hashed. The query keeps the same key order and adds sign last.
		assertEquals("http://gateway.example/Api/Common/Login?appid=7&uname=bob&sign=" + SignUtils.sign("7bob" + SECRET),
				get.getURI().toString());
	}

	@Test
	public void aUrlMissingFromTheMethodMapReachesOnErrorZero() throws Exception {
		String logoutUrl = "http://gateway.example/Api/Member/Loginout";
		// remove returns the old method, "post", which finally puts back.
		Object method = ApiMethodMap.ApiMethodMap.remove(logoutUrl);
		try {
			Answer answer = call(l -> api.logout(ctx, APPID, "logout", "1.0", l));
			assertEquals(Integer.valueOf(0), answer.error);
		} finally {
			ApiMethodMap.ApiMethodMap.put(logoutUrl, method);
		}
	}
}
