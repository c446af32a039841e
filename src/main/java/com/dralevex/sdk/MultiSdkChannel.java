/*
 * Builds a UserInfo from a map of sign-in values and hands it straight back through the callback
 * on the caller's thread; nothing is stored here.
 */
package com.dralevex.sdk;

import android.app.Activity;

import com.dralevex.sdk.beans.UserInfo;
import com.dralevex.sdk.interfaces.IApiCallback;

import java.util.Map;

/**
 * MultiSDK's shared logic for the channel's results.
 */
public class MultiSdkChannel {
    private static MultiSdkChannel channel = null;

    public static MultiSdkChannel getInstance() {
        if (channel == null) {
            channel = new MultiSdkChannel();
        }
        return channel;
    }

    /**
     * Makes the game's user from the channel's uid, token and username and hands it to doSucess.
     */
    public void sdkLogin(Map<String, String> params, Activity activity, IApiCallback callback) {
        UserInfo userInfo = new UserInfo();
        // A missing uid, token or username key leaves that field null; the activity is not used.
        userInfo.setUid(params.get("uid"));
        userInfo.setToken(params.get("token"));
        userInfo.setUserName(params.get("username"));
        callback.doSucess(userInfo);
    }
}
