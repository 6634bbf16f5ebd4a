/*
 * Builds a signed GET or POST request from a parameter map. The keys are sorted in ascending
 * order, and their values are concatenated in that order with the secret appended. SignUtils.sign
 * of that string is then sent as a final sign parameter.
 */
package com.pellaro.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;

import com.pellaro.utils.SignUtils;

/**
 * Http请求创建器
 * 
 */
public class RequestBuilder {

	/**
	 * 构建Http要求
	 * @param url
	 * @param method
	 * @param param
	 * @param secret
	 * @return
	 */
	public static HttpUriRequest buildRequest(String url, String method,
			HashMap param, String secret) {

		//对param按照字典升序排列
		Object[] keys = param.keySet().toArray();
		// The sort fixes the order of both the sent fields and the signed text; the keys must be
		// mutually comparable, and they are cast to String below.
		Arrays.sort(keys);

		if (method.equals("get")) {
			StringBuilder sbParam = new StringBuilder();
			StringBuilder sbURL = new StringBuilder(url);
			sbURL.append("?");
			for (Object key : keys) {
				// Example: {b:"2", a:"x y"} with secret S gives url?a=x+y&b=2&sign=sign("x y2S").
				// Values are URL-encoded in the query but signed raw, and a null value counts as
				// an empty string in both.
				String v = param.get(key) == null ? ""
						: (String) param.get(key);
				try {
					sbURL.append(key).append("=")
							.append(URLEncoder.encode(v, "UTF-8")).append("&");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				sbParam.append(v);
			}
			
			sbParam.append(secret);
			//创建sign签名
			String sign = SignUtils.sign(sbParam.toString());
			sbURL.append("sign=").append(sign);
			
			return new HttpGet(sbURL.toString());
		} else if (method.equals("post")) {
			List<NameValuePair> pairs = new ArrayList<NameValuePair>();

			StringBuilder sbParam = new StringBuilder();
			BasicNameValuePair nv = null;
			for (Object key : keys) {
				String v = (String) param.get(key);
				// UrlEncodedFormEntity form-encodes the pairs as UTF-8, while the signature is
				// built from the raw values; sign is added as the last pair.
				nv = new BasicNameValuePair((String) key, v);
				pairs.add(nv);
				sbParam.append(v);
			}
			
			sbParam.append(secret);
			//创建sign签名
			String sign = SignUtils.sign(sbParam.toString());
			nv = new BasicNameValuePair("sign", sign);
			pairs.add(nv);

			HttpPost post = new HttpPost(url);
			try {
				post.setEntity(new UrlEncodedFormEntity(pairs, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			return post;
		} else {
			// Any method string other than exactly "get" or "post" yields null.
			return null;
		}
	}
}
