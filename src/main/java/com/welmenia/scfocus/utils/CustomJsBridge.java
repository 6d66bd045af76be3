/*
 * Exposes the signed-in user's token, id, avatar, nickname and phone number to JavaScript running
 * in a WebView, and lets page scripts post a callback name onto the app event bus. Each getter
 * returns the JSON of a JsBridgeReturns holding a success flag and either the requested field or a
 * not-logged-in message, so scripts must check the flag before using the value.
 */
package com.welmenia.scfocus.utils;

import android.webkit.JavascriptInterface;

import com.nd.android.commons.bus.EventBus;
import com.welmenia.scfocus.beans.JsBridgeCallback;
import com.welmenia.scfocus.beans.JsBridgeReturns;

public class CustomJsBridge {

    /**
     * Methods marked with JavascriptInterface are invoked by the WebView on its own background
     * thread, not on the main thread.
     */
    @JavascriptInterface
    public String getToken() {
        if (UserManager.getInstance().isLoginS()) {
            return GsonUtil.toJson(new JsBridgeReturns(true, UserManager.getInstance().getUser().getToken()));
        } else {
            return GsonUtil.toJson(new JsBridgeReturns(false, "暂未登录"));
        }
    }

    @JavascriptInterface
    public String getUserId() {
        if (UserManager.getInstance().isLoginS()) {
            return GsonUtil.toJson(new JsBridgeReturns(true, UserManager.getInstance().getUser().getUserId() ));
        } else {
            return GsonUtil.toJson(new JsBridgeReturns(false, "暂未登录"));
        }
    }

    @JavascriptInterface
    public String getAvatar() {
        if (UserManager.getInstance().isLoginS()) {
            return GsonUtil.toJson(new JsBridgeReturns(true, UserManager.getInstance().getUser().getAvatar()));
        } else {
            return GsonUtil.toJson(new JsBridgeReturns(false, "暂未登录"));
        }
    }

    @JavascriptInterface
    public String getNickName() {
        if (UserManager.getInstance().isLoginS()) {
            return GsonUtil.toJson(new JsBridgeReturns(true, UserManager.getInstance().getUser().getNickName() ));
        } else {
            return GsonUtil.toJson(new JsBridgeReturns(false, "暂未登录"));
        }
    }

    @JavascriptInterface
    public String getPhoneNumber(){
        if (UserManager.getInstance().isLoginS()) {
            return GsonUtil.toJson(new JsBridgeReturns(true, UserManager.getInstance().getUser().getPhoneNumber() ));
        } else {
            return GsonUtil.toJson(new JsBridgeReturns(false, "暂未登录"));
        }
    }

    @JavascriptInterface
    public void getPromise(String args) {
        // A null parse result ends the call silently; otherwise only the callback field is
        // forwarded, under the event name "bridge".
        JsBridgeCallback jsBridgeCallback = GsonUtil.parseString2Obj(args, JsBridgeCallback.class);
        if (jsBridgeCallback == null) {
            return;
        }
        EventBus.postEvent("bridge", jsBridgeCallback.getCallback());
    }
}
