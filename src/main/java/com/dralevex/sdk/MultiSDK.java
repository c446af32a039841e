/*
 * Holds shared state in a lazily made singleton. The channel sets the activity listener and the
 * game sets the result listener. Each on... method logs the result under the tag MultiSDK, then
 * calls the matching method of the game's listener on the caller's thread. setSDKListener must run
 * before the channel reports anything, because every relay dereferences the listener without a
 * check. The only state a result changes is the user, which onLoginSuccess writes.
 */
package com.dralevex.sdk;

import android.util.Log;

import com.dralevex.sdk.beans.UserInfo;
import com.dralevex.sdk.interfaces.IActivityListener;
import com.dralevex.sdk.interfaces.ISdkResultListener;

/**
 * Process-wide hub between the channel and the game: holds the channel's activity listener, the
 * game's result listener and the user of the last sign-in, and hands every channel result to the
 * game.
 */
public class MultiSDK {
    private static MultiSDK multiSDK = null;
    private IActivityListener activityListener;
    private ISdkResultListener sdkResultListener;
    /**
     * Only onLoginSuccess writes this and nothing here clears it, so it stays null until the first
     * sign-in and keeps the last user after that.
     */
    private UserInfo userInfo;
    private boolean isSupportExitDialog;

    public static MultiSDK getInstance() {
        if (multiSDK == null) {
            multiSDK = new MultiSDK();
        }
        return multiSDK;
    }

    public void setActivityListener(IActivityListener listener) {
        activityListener = listener;
    }

    /**
     * Null until the channel sets it; Game8USDK's lifecycle methods call it without a check.
     */
    public IActivityListener getActivityListener() {
        return activityListener;
    }

    public void setSDKListener(ISdkResultListener listener) {
        sdkResultListener = listener;
    }

    public void setIsSupportExitDialog(boolean isSupportExitDialog) {
        this.isSupportExitDialog = isSupportExitDialog;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void onInitSuccess() {
        showLog("onInitSuccess");
        sdkResultListener.onInitSuccess();
    }

    public void onInitFailed(String errMsg) {
        showLog("onInitFailed errMsg:" + errMsg);
        sdkResultListener.onInitFailed(errMsg);
    }

    public void onLoginSuccess(UserInfo userInfo) {
        // The uid is read for the log first, so a null user throws before anything is stored or
        // relayed.
        showLog("onLoginSuccess uid:" + userInfo.getUid());
        // Stored before the game hears of it, so the game's onLoginSuccess can already read
        // getUserInfo.
        this.userInfo = userInfo;
        sdkResultListener.onLoginSuccess(userInfo);
    }

    public void onLoginCancel() {
        showLog("onLoginCancel");
        sdkResultListener.onLoginCancel();
    }

    public void onLoginFailed(String errMsg) {
        showLog("onLoginFailed errMsg:" + errMsg);
        sdkResultListener.onLoginFailed(errMsg);
    }

    public void onLogoutSuccess() {
        showLog("onLogoutSuccess");
        sdkResultListener.onLogoutSuccess();
    }

    public void onLogoutFailed(String errMsg) {
        showLog("onLogoutFailed errMsg:" + errMsg);
        sdkResultListener.onLogoutFailed(errMsg);
    }

    public void onSwitchAccountCancel() {
        showLog("onSwitchAccountCancel");
        sdkResultListener.onSwitchAccountCancel();
    }

    public void onSwitchAccountFailed(String errMsg) {
        showLog("onSwitchAccountFailed errMsg:" + errMsg);
        sdkResultListener.onSwitchAccountFailed(errMsg);
    }

    public void onPaySuccess(String orderId, String cpOrderId, String extString) {
        // In the test, orderId here is the id the QuickSDK order carried as its cpOrderID, and
        // cpOrderId is the game's own.
        showLog("onPaySuccess orderId:" + orderId + " cpOrderId:" + cpOrderId + " ext:" + extString);
        sdkResultListener.onPaySuccess(orderId, cpOrderId, extString);
    }

    public void onPayCancel(String cpOrderId) {
        showLog("onPayCancel cpOrderId:" + cpOrderId);
        sdkResultListener.onPayCancel(cpOrderId);
    }

    public void onPayFailed(String cpOrderId, String errMsg) {
        showLog("onPayFailed cpOrderId:" + cpOrderId + " errMsg:" + errMsg);
        sdkResultListener.onPayFailed(cpOrderId, errMsg);
    }

    public void onExitSuccess() {
        showLog("onExitSuccess");
        sdkResultListener.onExitSuccess();
    }

    public void onExitFailed(String errMsg) {
        showLog("onExitFailed errMsg:" + errMsg);
        sdkResultListener.onExitFailed(errMsg);
    }

    private void showLog(String log) {
        // Tests read these lines back by this tag, so changing the tag or the texts breaks their
        // asserts.
        Log.i("MultiSDK", log);
    }
}
