/*
 * No-op implementation of the X5 SDK's IX5WebChromeClientExtension: every method body is either
 * empty or returns a constant, null for object results and false for boolean ones. Nothing is
 * stored and no method calls another, so there is no shared state or call order to keep. A
 * subclass can extend it, override only the callbacks it handles, and inherit these defaults for
 * the rest.
 */
package com.welmenia.scfocus.ui.listener;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebChromeClientExtension;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.export.external.interfaces.IX5WebViewBase;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.MediaAccessPermissionsCallback;

import java.util.HashMap;

public class IX5SimpleExtension implements IX5WebChromeClientExtension {
    @Override
    public View getVideoLoadingProgressView() {
        // Returns null, so no loading view is offered for video playback unless a subclass
        // supplies one.
        return null;
    }

    @Override
    public void openFileChooser(ValueCallback<Uri[]> uploadFile, String acceptType, String captureType) {

    }

    @Override
    public boolean onAddFavorite(IX5WebViewExtension webViewExtension, String url, String title,
                                 final JsResult jsResult) {
        // Returns false and never touches jsResult, so the favorite request is neither confirmed
        // nor cancelled here.
        return false;
    }

    @Override
    public void onHitTestResultFinished(IX5WebViewExtension webViewExtension,
                                        IX5WebViewBase.HitTestResult hitTestResult) {

    }

    @Override
    public Object getX5WebChromeClientInstance() {
        // Null here: no underlying client instance is exposed.
        return null;
    }

    @Override
    public void onAllMetaDataFinished(IX5WebViewExtension webViewExtension,
                                      HashMap<String, String> metaData) {

    }

    @Override
    public void onPrintPage() {

    }

    @Override
    public void onColorModeChanged(long value) {

    }

    @Override
    public void onHitTestResultForPluginFinished(IX5WebViewExtension webViewExtension,
                                                 IX5WebViewBase.HitTestResult hitTestResult, Bundle data) {

    }

    @Override
    public boolean onPageNotResponding(Runnable runnable) {
        // Returns false without running the given runnable.
        return false;
    }

    @Override
    public void onPrepareX5ReadPageDataFinished(IX5WebViewExtension webViewExtension, HashMap<String, String> metadata) {

    }

    @Override
    public Context getApplicationContex() {
        // Returns null; this class holds no Context.
        return null;
    }

    @Override
    public boolean onSavePassword(String host, String username, String password, boolean remember, Message resend) {
        // Returns false without sending resend.
        return false;
    }

    @Override
    public boolean onPermissionRequest(String origin, long resources, MediaAccessPermissionsCallback callback) {
        // Returns false without calling the callback, so no permission answer is given here.
        return false;
    }

    @Override
    public void onPromptScaleSaved(IX5WebViewExtension webViewExtension) {

    }

    @Override
    public void onPromptNotScalable(IX5WebViewExtension webViewExtension) {

    }


    @Override
    public void onBackforwardFinished(int step) {

    }

    @Override
    public void onX5ReadModeAvailableChecked(HashMap<String, String> params) {

    }

    @Override
    public Object onMiscCallBack(String url, Bundle bundle) {
        // Null for every url and bundle.
        return null;
    }

    @Override
    public void acquireWakeLock() {

    }

    @Override
    public void releaseWakeLock() {

    }

    @Override
    public boolean onSavePassword(ValueCallback<String> callback, String host, String username, String password,
                                  String nameElement, String passwordElement, boolean remember) {
        // Second onSavePassword overload: also returns false, and callback is never invoked.
        return false;
    }


    @Override
    public void exitFullScreenFlash() {

    }

    @Override
    public void requestFullScreenFlash() {

    }

    @Override
    public void h5videoRequestFullScreen(String videoUrl) {

    }

    @Override
    public void h5videoExitFullScreen(String videoUrl) {

    }

    @Override
    public void jsRequestFullScreen() {

    }

    @Override
    public void jsExitFullScreen() {

    }

    @Override
    public void addFlashView(View view, ViewGroup.LayoutParams params) {

    }
}
