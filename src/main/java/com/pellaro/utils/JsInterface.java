/*
 * Exposes methods to JavaScript in a WebView through @JavascriptInterface, letting page script
 * save credentials, close the screen or a login dialog, open the user info screen, hand URLs to
 * other apps and log the user out. Each call works on the Context given to the constructor, and
 * static flags and listeners in AppState, QYTXApi and Noticedialog decide which branch runs.
 */
package com.pellaro.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.pellaro.activity.QytxUserinfoActivity;
import com.pellaro.config.AppState;
import com.pellaro.common.QYTXApi;
import com.pellaro.push.PushService;
import com.pellaro.view.Noticedialog;

public class JsInterface {
    
    
    /**
     * Must be an Activity, because JavaScriptToJumpLogin and JavascriptSwitchUser cast it to
     * Activity in order to finish it.
     */
    private  Context mContext;
    private  AccountPrefs mAccountPrefs;

    public JsInterface(Context context) {
        this.mContext = context;
        mAccountPrefs = new AccountPrefs(context);
    }

    @JavascriptInterface
    public void JavaScriptSavepassword(String userName,String password,String token){
        // Credentials go to three places in turn: account preferences, AppState, then
        // QYTXApi.saveUserToSd.
        mAccountPrefs.saveAccount(userName, password, token);
        
        AppState.savePassword(userName, password, token);
        
        QYTXApi.saveUserToSd(mContext);
    }
    
    
    @JavascriptInterface
    public void JavaScriptToJumpLogin(){
        
         // During the login flow, with a dialog close listener registered, the dialog is told to
         // close instead of finishing the hosting Activity.
         if(AppState.isLoginFlow&&Noticedialog.closeListener!=null){
         
         Noticedialog.closeListener.onClick("close");
         }else{
         
         if(mContext!=null){
         ((Activity)mContext).finish();
         }
         
         }

    }
    
    
    @JavascriptInterface
    public void JavaScriptToJumppassword(){
        
        Intent intent=new Intent();
        // The opened screen receives AppState.userInfoUrl under the extra key url.
        intent.putExtra("url",AppState.userInfoUrl);
        intent.setClass(mContext, QytxUserinfoActivity.class);
        mContext.startActivity(intent);
        
    }
    
    
    @JavascriptInterface
    public void JavascriptGoToout(String url){
        
        // Lets the system pick an app for the URL; startActivity throws ActivityNotFoundException
        // if no installed app handles it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        mContext.startActivity(intent);
        
    }
    
    
    
    @JavascriptInterface
    public void JavascriptSwitchUser(){
        
        // Switching is refused with a toast when multiple accounts are disabled or no user
        // listener is set; otherwise the listener gets a logout callback before the Activity
        // finishes, then the logged-in flag is cleared and the push service stops.
        if(AppState.multiAccountDisabled){
                Toast.makeText(mContext, "此处不支持切换账号", Toast.LENGTH_LONG).show();
            }else if(QYTXApi.userlistenerinfo == null){
                Toast.makeText(mContext, "请实现切换账号接口", Toast.LENGTH_LONG).show();
            }else{
                QYTXApi.userlistenerinfo.onLogout("logout");
                ((Activity)mContext).finish();
                AppState.loggedIn = false;
                PushService.stop();
            }
        
        
        
    }
    
    
    @JavascriptInterface
    public void JavascriptToDown(String url){
        
        // Works like JavascriptGoToout: the download URL is handed to whichever app handles
        // ACTION_VIEW.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        mContext.startActivity(intent);
        
    }
    
}
