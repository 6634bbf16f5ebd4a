/*
 * Robolectric tests of the account helpers (AppInfo, UserStore) and of the JsInterface that
 * QytxUserinfoActivity registers on its WebView. setUp resets the static state, builds the
 * activity with a "url" extra and takes the interface object out of the WebView's shadow. Each
 * test calls that object's methods the way page script would, then checks started intents, saved
 * preferences, static fields, listener calls, toasts and whether the activity finishes.
 */
package com.pellaro.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.webkit.WebView;

import com.pellaro.activity.QytxUserinfoActivity;
import com.pellaro.common.QYTXApi;
import com.pellaro.config.AppState;
import com.pellaro.push.PushService;
import com.pellaro.view.Noticedialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountAndWebJobsTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private Application app;
	private QytxUserinfoActivity activity;
	private JsInterface page;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// Static fields keep their values from one test to the next, so each is put back here
		// before the activity is built.
		AppState.isLoginFlow = false;
		AppState.multiAccountDisabled = false;
		AppState.loggedIn = true;
		AppState.userInfoUrl = "http://gateway.example/user?uid=1";
		QYTXApi.userlistenerinfo = null;
		Noticedialog.closeListener = null;
		// Removes this file from external storage before each test; the UserStore tests count on
		// starting with no user saved by an earlier test.
		new File(Environment.getExternalStorageDirectory(), "qytx/qiyutx").delete();
		Intent intent = new Intent(app, QytxUserinfoActivity.class).putExtra("url", "http://gateway.example/center");
		activity = Robolectric.buildActivity(QytxUserinfoActivity.class, intent).setup().get();
		WebView webView = (WebView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("http://gateway.example/center", shadowOf(webView).getLastLoadedUrl());
		// The tests call this object directly instead of through script, so no page has to run.
		page = (JsInterface) shadowOf(webView).getJavascriptInterface(QytxUserinfoActivity.JS_NAME);
	}

	@Test
	public void channelComesFromTheApksChannelEntry() throws Exception {
		File apk = tmp.newFile("game.apk");
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
			zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
			// The entries are left empty because only their names count: the channel is the name
			// after the "META-INF/Qytxchannel_" prefix, here "store_42".
			zip.putNextEntry(new ZipEntry("META-INF/Qytxchannel_store_42"));
		}
		app.getApplicationInfo().sourceDir = apk.getPath();
		assertEquals("store_42", AppInfo.getChannel(app));
		assertEquals("store_42", AppInfo.getAgent(app));
	}

	@Test
	public void withoutAChannelEntryTheAgentComesFromQytxProperties() {
		// Without that APK there is no channel entry, so the channel is empty and the agent falls
		// back to "1000".
		assertEquals("", AppInfo.getChannel(app));
		assertEquals("1000", AppInfo.getAgent(app));
		assertEquals("1.0", AppInfo.getVersion(app));
	}

	@Test
	public void userStoreReadsBackWhatItSavedAndSavesNothingEmpty() {
		UserStore store = new UserStore();
		// An empty user name leaves nothing saved, so hasSavedUser stays false.
		store.saveUser("", "key", "tok", "");
		assertFalse(store.hasSavedUser());
		store.saveUser("alice", "key", "tok", "");
		assertTrue(store.hasSavedUser());
		// Each user is kept as "name:key:token" ending in "#", so "alice", "key", "tok" reads back
		// as "alice:key:tok#" and getUsers lists it as user0.
		assertEquals("alice:key:tok#", store.readSavedData());
		assertEquals("alice:key:tok", store.getUsers().get("user0"));
	}

	@Test
	public void pageSavesThePasswordEverywhereAndKeepsTheUsersSavedBefore() {
		page.JavaScriptSavepassword("alice", "pw1", "tok1");
		page.JavaScriptSavepassword("bob", "pw2", "tok2");

		SharedPreferences prefs = app.getSharedPreferences(AccountPrefs.PREFS_NAME, 0);
		assertEquals("bob", prefs.getString("username", null));
		assertEquals("bob", AppState.userName);
		assertEquals("tok2", AppState.token);
		Map users = new UserStore().getUsers();
		// The newest save becomes user0 and the older one moves to user1, while the preferences
		// and AppState hold only the last user.
		assertEquals(2, users.size());
		assertEquals("bob:pw2:tok2", users.get("user0"));
		assertEquals("alice:pw1:tok1", users.get("user1"));
	}

	@Test
	public void jumpToLoginClosesTheNoticeInTheLoginFlowElseFinishes() {
		List<String> closed = new ArrayList<String>();
		Noticedialog.closeListener = closed::add;
		page.JavaScriptToJumpLogin();
		assertTrue(activity.isFinishing());
		// Outside the login flow the activity finishes and the notice's close listener gets
		// nothing.
		assertTrue(closed.isEmpty());

		// A fresh activity without a url extra, since the first one is already finishing.
		activity = Robolectric.buildActivity(QytxUserinfoActivity.class).setup().get();
		// Set before the JsInterface is made and called, so this call reports "close" and leaves
		// the activity open.
		AppState.isLoginFlow = true;
		new JsInterface(activity).JavaScriptToJumpLogin();
		assertEquals("close", closed.get(0));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void jumpToPasswordOpensTheUserInfoPage() {
		page.JavaScriptToJumppassword();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(QytxUserinfoActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(AppState.userInfoUrl, started.getStringExtra("url"));
	}

	@Test
	public void goOutAndDownloadViewTheUrl() {
		page.JavascriptGoToout("http://gateway.example/news");
		Intent out = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, out.getAction());
		assertEquals(Uri.parse("http://gateway.example/news"), out.getData());
		page.JavascriptToDown("http://gateway.example/game.apk");
		Intent down = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, down.getAction());
		assertEquals(Uri.parse("http://gateway.example/game.apk"), down.getData());
	}

	@Test
	public void switchUserLogsOutThroughTheGamesListener() {
		// The service is created so that its shadow can record whether it stopped itself.
		ServiceController<PushService> push = Robolectric.buildService(PushService.class).create();
		List<String> logouts = new ArrayList<String>();
		QYTXApi.userlistenerinfo = logouts::add;
		page.JavascriptSwitchUser();
		assertEquals("logout", logouts.get(0));
		assertTrue(activity.isFinishing());
		assertFalse(AppState.loggedIn);
		assertTrue(shadowOf(push.get()).isStoppedBySelf());
	}

	@Test
	public void switchUserOnlyToastsWhenSwitchingIsOffOrNoListenerIsSet() {
		// This listener would clear loggedIn, so loggedIn still being true at the end shows it was
		// never called.
		QYTXApi.userlistenerinfo = msg -> AppState.loggedIn = false;
		AppState.multiAccountDisabled = true;
		page.JavascriptSwitchUser();
		// With switching disabled, only this toast appears, even though a listener is set.
		assertEquals("此处不支持切换账号", ShadowToast.getTextOfLatestToast());

		AppState.multiAccountDisabled = false;
		QYTXApi.userlistenerinfo = null;
		page.JavascriptSwitchUser();
		assertEquals("请实现切换账号接口", ShadowToast.getTextOfLatestToast());
		assertTrue(AppState.loggedIn);
		assertFalse(activity.isFinishing());
	}
}
