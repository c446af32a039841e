/*
 * Holds the uid, token and user name that MultiSdkChannel.sdkLogin copies from the channel;
 * userName has no getter.
 */
package com.dralevex.sdk.beans;

/**
 * The signed-in user that the game gets from MultiSDK.
 */
public class UserInfo {

    private String uid;
    /**
     * In the test this goes to the page as sendTokens_token=<token>&uid=<uid>.
     */
    private String token;
    private String userName;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
