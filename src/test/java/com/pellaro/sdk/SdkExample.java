/*
 * Runs each SdkApi call once, from init through SMS, register, login, pay list, order, role
 * upload, real-name check and update check to logout, against a local SdkServer, and prints each
 * answer's fields. Results feed later steps: init's session id and token go into AppState, the SMS
 * code into register, and login's uid into the order and role calls.
 */
package com.pellaro.sdk;

import android.content.Context;

import com.pellaro.config.AppState;
import com.pellaro.http.ApiRequestListener;
import com.pellaro.http.BaseTask;
import com.pellaro.model.CodeResult;
import com.pellaro.model.InitResult;
import com.pellaro.model.LoginResult;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sdkserver.SdkServer;

/**
 * The SDK's calls from init to logout against the server stand-in:
 * mvn -B test -Dtest=SdkExample
 */
@RunWith(RobolectricTestRunner.class)
public class SdkExample {
	private final SdkApi api = SdkApi.getInstance();
	private final Context ctx = RuntimeEnvironment.getApplication();

	/**
	 * Prints "name: error N" when the listener got an error, otherwise the described result; in
	 * the error case it returns null.
	 */
	private static Object run(String name, Function<ApiRequestListener, BaseTask> request) throws Exception {
		SdkApiTest.Answer answer = SdkApiTest.call(request);
		System.out.println(name + ": " + (answer.error != null ? "error " + answer.error : describe(answer.result)));
		return answer.result;
	}

	/** The fields of a result, a pay list's items among them. */
	private static String describe(Object value) throws IllegalAccessException {
		if (value instanceof List) {
			StringBuilder items = new StringBuilder();
			for (Object item : (List<?>) value) {
				items.append("[").append(describe(item)).append("]");
			}
			return items.toString();
		}
		if (value == null || !value.getClass().getName().startsWith("com.pellaro.model.")) {
			return String.valueOf(value);
		}
		StringBuilder line = new StringBuilder();
		for (Class<?> c = value.getClass(); c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				// The model fields are private, so access is opened before reading them.
				field.setAccessible(true);
				line.append(field.getName()).append("=").append(describe(field.get(value))).append(" ");
			}
		}
		return line.toString().trim();
	}

	@Test
	public void fromInitToLogout() throws Exception {
		SdkServer server = new SdkServer("example-secret");
		server.start();
		try {
			// Must match the secret the server was built with, or every call is refused with "sign
			// error".
			AppState.secret = "example-secret";
			InitResult init = (InitResult) run("sdkInit", l -> api.sdkInit(ctx, 1, "init", "1.0", l));
			AppState.sessionId = init.getSessid();
			AppState.token = init.getToken();
			CodeResult code = (CodeResult) run("requestSms",
					l -> api.requestSms(ctx, 1, "sms", "1.0", "13800001111", "1", l));
			run("register", l -> api.register(ctx, 1, "register", "1.0", "13800001111", "secret1",
					code.getCode(), "0", l));
			LoginResult login = (LoginResult) run("login",
					l -> api.login(ctx, 1, "login", "1.0", "13800001111", "secret1", l));
			run("getPay", l -> api.getPay(ctx, 1, "pay", "1.0", l));
			run("centerToPay", l -> api.centerToPay(ctx, 1, "order", "1.0", login.getUid(), "6", "game",
					"alipay", "", "BILL-1", "", "60 gems", "s1", "0", "hero", "3", "r1", l));
			run("uploadRoleInfo", l -> api.uploadRoleInfo(ctx, 1, "role", "1.0", login.getUid(), "s1",
					"Server 1", "r1", "hero", "3", l));
			run("checkRealName", l -> api.checkRealName(ctx, 1, "realname", l));
			run("sdkUpdate", l -> api.sdkUpdate(ctx, 1, "update", "0.9", l));
			run("logout", l -> api.logout(ctx, 1, "logout", "1.0", l));
		} finally {
			// Stops the server even when a step throws.
			server.stop();
		}
	}
}
