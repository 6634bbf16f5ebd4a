/*
 * Reads an HTTP response body as text and hands it to the ResponseHandlers parser chosen by an
 * exact match on the request URL. A parsing exception, or a URL with no branch, gives null, which
 * ApiTask passes on to the listener as a success result.
 */
package com.pellaro.http;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;

/**
 * 响应解析器
 * 
 */
public class ResponseParser {

	/**
	 * 解析响应
	 * @param url
	 * @param httpResponse
	 * @return
	 */
	public static Object parseResponse(String url, HttpResponse httpResponse) {
		InputStream is = ResponseStreams.getResponseStream(httpResponse);

		// readLine drops line breaks, so a multi-line body is joined without separators. The
		// reader decodes with the platform default charset because none is given.
		String jsonString = readText(is);
		// A leading U+FEFF byte order mark is removed so the text starts at the JSON's opening
		// brace.
		jsonString = stripBom(jsonString);
		
		Object result = null;
		try {
			// Matching compares the whole URL string, so the same endpoint with a trailing slash
			// or an added query string falls through and yields null.
			if (url.equals("http://gateway.example/Api/Common/SdkInit")) {
				result = ResponseHandlers.parseSdkInit(jsonString);
			} else if (url.equals("http://gateway.example/Api/Common/SdkUpdate")) {
				result = ResponseHandlers.parseSdkUpdate(jsonString);
			} else if (url.equals("http://gateway.example/Api/Common/RequestSMS")) {
				result = ResponseHandlers.parseRequestSms(jsonString);
			} else if (url.equals("http://gateway.example/Api/Common/Register")) {
				result = ResponseHandlers.parseRegister(jsonString);
			} else if (url.equals("http://gateway.example/Api/Common/Login")) {
				result = ResponseHandlers.parseRegister(jsonString);
			}else if (url.equals("http://gateway.example/Api/Member/GetPay")) {
				result = ResponseHandlers.parseGetPay(jsonString);
			}else if (url.equals("http://gateway.example/Api/Member/CenterToPay")) { //获取支付链接
				result = ResponseHandlers.parseCenterToPay(jsonString);
			}else if (url.equals("http://gateway.example/Api/Member/Loginout")) {
				// The logout, password-reset and role-info replies all use parseResultOnly, so
				// callers get only a BasicResult with result and msg.
				result = ResponseHandlers.parseResultOnly(jsonString);
			}else if (url.equals("http://gateway.example/Api/Common/ResetPwd")) {
				result = ResponseHandlers.parseResultOnly(jsonString);
			} else if (url.equals("http://gateway.example/Api/Rolemember/Roleinfo")) {
				result = ResponseHandlers.parseResultOnly(jsonString);
			}else if (url.equals("http://gateway.example/Api/Member/Isshiming")) {
				result = ResponseHandlers.parseIsRealName(jsonString);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	private static String readText(InputStream is) {
		StringBuilder sResult = new StringBuilder();
		try {
			BufferedReader reader = new BufferedReader(
					new InputStreamReader(is));
			String line = reader.readLine();
			while (line != null) {
				sResult.append(line);
				line = reader.readLine();
			}
		} catch (IOException e) {
			e.printStackTrace();
			// A read error discards any text read so far. The empty string then makes JSONObject
			// throw, and parseResponse returns null.
			return "";
		}
		return sResult.toString();
	}

	private static String stripBom(String in) {
		return in.startsWith("\uFEFF") ? in.substring(1) : in;
	}
}
