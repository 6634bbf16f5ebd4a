// Stand-in for the SDK's server: serves the ten SdkApi calls on 127.0.0.1:80 (stubs/hosts maps
// gateway.example there). It checks each request's sign as RequestBuilder makes it and computes
// its answers from the requests, keeping users, SMS codes and orders in memory. Orders are never
// paid. Run by hand: java -cp <classes and android-all for org.json> sdkserver.SdkServer SECRET
package sdkserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SdkServer {
	private static final String BASE = "http://gateway.example";
	private static final String[][] PAY_CHANNELS = {
			{ "alipay", "Alipay", "0" }, { "wechat", "WeChat Pay", "0" }, { "credit", "Credit card", "1" } };

	/** Each call's path and the fields that it may not leave empty. */
	private static final Map<String, String[]> REQUIRED = Map.of(
			"/Api/Common/SdkInit", new String[] { "appid" },
			"/Api/Common/SdkUpdate", new String[] { "appid", "ver" },
			"/Api/Common/RequestSMS", new String[] { "appid", "mobile" },
			"/Api/Common/Register", new String[] { "appid", "uname", "password", "verifycode" },
			"/Api/Common/Login", new String[] { "appid", "uname", "password" },
			"/Api/Member/GetPay", new String[] { "appid" },
			"/Api/Member/CenterToPay", new String[] { "appid", "uid", "amount", "paychar" },
			"/Api/Member/Loginout", new String[] { "appid" },
			"/Api/Rolemember/Roleinfo", new String[] { "appid", "uid", "roleid" },
			"/Api/Member/Isshiming", new String[] { "appid" });

	private final String secret;
	private final HttpServer server;
	private final Random random = new Random();
	private final Map<String, String> smsCodes = new HashMap<String, String>();
	/** uname to { password, uid } */
	private final Map<String, String[]> users = new HashMap<String, String[]>();
	/** order id to { uid, amount, paid } */
	private final Map<String, String[]> orders = new HashMap<String, String[]>();

	public SdkServer(String secret) throws IOException {
		this.secret = secret;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/Api/", this::handle);
	}

	public static void main(String[] args) throws IOException {
		new SdkServer(args.length > 0 ? args[0] : "").start();
		System.out.println("SDK server stand-in on 127.0.0.1:80");
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	static String md5(String text) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> params = new TreeMap<String, String>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			if (!pair.isEmpty()) {
				int eq = pair.indexOf('=');
				String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
				params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		int status = 200;
		JSONObject answer;
		try {
			answer = answer(exchange.getRequestURI().getPath(), params);
			if (answer == null) {
				status = 404;
				answer = refuse("no such call");
			}
		} catch (JSONException e) {
			status = 500;
			answer = new JSONObject();
		}
		byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, out.length);
		try (OutputStream os = exchange.getResponseBody()) {
			os.write(out);
		}
	}

	private static JSONObject refuse(String msg) {
		try {
			return new JSONObject().put("result", false).put("msg", msg);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	private static JSONObject ok(JSONObject data) throws JSONException {
		JSONObject answer = new JSONObject().put("result", true).put("msg", "ok");
		return data == null ? answer : answer.put("data", data);
	}

	private synchronized JSONObject answer(String path, Map<String, String> params) throws JSONException {
		String sign = params.remove("sign");
		StringBuilder signed = new StringBuilder();
		for (String value : params.values()) {
			signed.append(value);
		}
		if (!md5(signed.append(secret).toString()).equals(sign)) {
			return refuse("sign error");
		}
		String[] required = REQUIRED.get(path);
		if (required == null) {
			return null;
		}
		for (String name : required) {
			if (params.get(name) == null || params.get(name).isEmpty()) {
				return refuse(name + " is required");
			}
		}
		String appid = params.get("appid");
		switch (path) {
		case "/Api/Common/SdkInit":
			return ok(new JSONObject()
					.put("token", md5(params.get("udid") + params.get("requestid")))
					.put("sessid", UUID.randomUUID().toString().replace("-", ""))
					.put("qq", "").put("phone", "")
					.put("fpwd", BASE + "/Api/Common/ResetPwd?appid=" + appid).put("dscret", "")
					.put("libaofloat", "1").put("userfloat", "1").put("servicefloat", "1")
					.put("tuijianfloat", "1").put("libaonew", "0").put("servicenew", "0")
					.put("agree", BASE + "/agreement?appid=" + appid));
		case "/Api/Common/SdkUpdate": {
			boolean newer = !"1.0".equals(params.get("ver"));
			return ok(new JSONObject().put("announcemenstatus", false).put("announcementurl", "")
					.put("updatecontent", newer ? "Version 1.0 is out" : "").put("newversion", newer)
					.put("versionurl", newer ? BASE + "/download?appid=" + appid : "")
					.put("updatetype", newer ? "1" : "0"));
		}
		case "/Api/Common/RequestSMS": {
			String code = String.format("%06d", random.nextInt(1000000));
			smsCodes.put(params.get("mobile"), code);
			return ok(new JSONObject().put("code", code));
		}
		case "/Api/Common/Register": {
			String uname = params.get("uname");
			if (!params.get("verifycode").equals(smsCodes.get(uname))) {
				return refuse("wrong verification code");
			}
			if (users.containsKey(uname)) {
				return refuse("user name taken");
			}
			smsCodes.remove(uname);
			users.put(uname, new String[] { params.get("password"), String.valueOf(100000 + users.size()) });
			return signedIn(uname);
		}
		case "/Api/Common/Login": {
			String[] user = users.get(params.get("uname"));
			if (user == null || !user[0].equals(params.get("password"))) {
				return refuse("wrong user name or password");
			}
			return signedIn(params.get("uname"));
		}
		case "/Api/Member/GetPay": {
			JSONArray list = new JSONArray();
			for (String[] channel : PAY_CHANNELS) {
				list.put(new JSONObject().put("paychar", channel[0]).put("payname", channel[1])
						.put("overdrawn", Long.parseLong(channel[2])));
			}
			return ok(new JSONObject().put("glod", 0).put("money", 0).put("rate", 10).put("paylist", list));
		}
		case "/Api/Member/CenterToPay": {
			String oid = "O" + System.currentTimeMillis() + orders.size();
			String billno = params.get("billno").isEmpty() ? oid : params.get("billno");
			orders.put(oid, new String[] { params.get("uid"), params.get("amount"), "unpaid" });
			return ok(new JSONObject().put("PayUrl", BASE + "/pay?oid=" + oid).put("Billno", billno)
					.put("extinfo", new JSONObject().put("mz", params.get("amount")).put("oid", oid)
							.put("sessid", params.get("sessid")).put("spid", appid)
							.put("spurl", BASE + "/pay/notify").put("wzm", params.get("paychar"))
							.put("sign", md5(oid + params.get("amount") + secret))));
		}
		case "/Api/Member/Loginout":
			return ok(null);
		case "/Api/Rolemember/Roleinfo":
			return ok(null);
		case "/Api/Member/Isshiming":
			return ok(new JSONObject().put("valid", "0"));
		default:
			return null;
		}
	}

	private JSONObject signedIn(String uname) throws JSONException {
		String uid = users.get(uname)[1];
		String time = String.valueOf(System.currentTimeMillis() / 1000);
		return ok(new JSONObject().put("gametoken", md5(uid + time + secret)).put("time", time)
				.put("uid", uid).put("userurl", BASE + "/user?uid=" + uid)
				.put("orderurl", BASE + "/orders?uid=" + uid).put("uname", uname).put("pwd", "")
				.put("libaourl", BASE + "/libao").put("service", BASE + "/service")
				.put("tuijian", BASE + "/tuijian").put("valid", "0"));
	}
}
