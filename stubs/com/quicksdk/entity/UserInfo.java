/* Stand-in for QuickSDK, the channel's sign-in and billing service (see README). */
package com.quicksdk.entity;

/**
 * The user of a sign-in.
 */
public class UserInfo {
    private final String uid;
    private final String token;
    private final String userName;

    public UserInfo(String uid, String token, String userName) {
        this.uid = uid;
        this.token = token;
        this.userName = userName;
    }

    public String getUID() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }
}
