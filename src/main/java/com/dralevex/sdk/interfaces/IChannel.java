/*
 * Each call takes the activity it acts on and returns nothing; results go to MultiSDK instead.
 * Game8USDK calls init, login, pay, setRoleInfo, logout, showFloatWindow and exit. The test
 * reaches the others through the channel field.
 */
package com.dralevex.sdk.interfaces;

import android.app.Activity;

import com.dralevex.sdk.beans.OrderInfo;
import com.dralevex.sdk.beans.RoleInfo;

/**
 * One channel's SDK, as Game8USDK calls it.
 */
public interface IChannel {

    void init(Activity activity);

    void login(Activity activity);

    void pay(OrderInfo order, Activity activity);

    void setRoleInfo(RoleInfo roleInfo, int type, Activity activity);

    void logout(Activity activity);

    void showFloatWindow(Activity activity);

    void hideFloatWindow(Activity activity);

    void destoryFloatWindow(Activity activity);

    void switchAccount(Activity activity);

    void exit(Activity activity);

    void fcm(IFcmCallback fcmCallback, Activity activity);

    void extendFunction(Activity activity, int funcType, Object parm, Object callback);
}
