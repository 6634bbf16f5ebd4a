/*
 * Shows a web page, whose address comes in the launching intent's "url" extra, in a full-screen
 * WebView. The page's scripts can call a JsInterface built on this activity.
 */
package com.pellaro.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.pellaro.utils.JsInterface;

/**
 * 用户中心页面：加载intent中的url，页面通过JsInterface调用SDK
 */
public class QytxUserinfoActivity extends Activity {
	/**
	 * Page scripts reach the interface object as window.qytx.
	 */
	public static final String JS_NAME = "qytx";

	@SuppressLint({ "SetJavaScriptEnabled", "AddJavascriptInterface" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(new JsInterface(this), JS_NAME);
		setContentView(webView);
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
