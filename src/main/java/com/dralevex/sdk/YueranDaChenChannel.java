/*
 * Implements the channel interface for this build by passing each call, with its activity, to the
 * shared SDKAdpater instance; destoryFloatWindow is the one method with no effect. Construction
 * registers an ActivityCallbackAdapter with MultiSDK, so lifecycle events reach QuickSDK from then
 * on. The constructor's activity argument is not used.
 */
package com.dralevex.sdk;

import android.app.Activity;

import com.dralevex.sdk.beans.OrderInfo;
import com.dralevex.sdk.beans.RoleInfo;
import com.dralevex.sdk.interfaces.IChannel;
import com.dralevex.sdk.interfaces.IFcmCallback;

public class YueranDaChenChannel implements IChannel {

    public YueranDaChenChannel(Activity activity) {
        // Each construction makes and registers a new adapter with MultiSDK.
        ActivityCallbackAdapter listener = new ActivityCallbackAdapter();
        MultiSDK.getInstance().setActivityListener(listener);
    }

    @Override
    public void init(Activity activity) {
        SDKAdpater.getInstance().init(activity);
    }

    @Override
    public void login(Activity activity) {
        SDKAdpater.getInstance().login(activity);
    }

    @Override
    public void pay(OrderInfo order, Activity activity) {
        SDKAdpater.getInstance().pay(order,activity);
    }

    @Override
    public void setRoleInfo(RoleInfo roleInfo, int type, Activity activity) {
        SDKAdpater.getInstance().setRoleInfo(roleInfo,type,activity);
    }

    @Override
    public void logout(Activity activity) {
        SDKAdpater.getInstance().logout(activity);
    }

    @Override
    public void showFloatWindow(Activity activity) {
        SDKAdpater.getInstance().showFloatWindow(activity);
    }

    @Override
    public void hideFloatWindow(Activity activity) {
        SDKAdpater.getInstance().hideFloatWindow(activity);
    }

    /**
     * Left empty: SDKAdpater offers only show and hide for the float window.
     */
    @Override
    public void destoryFloatWindow(Activity activity) {

    }

    @Override
    public void switchAccount(Activity activity) {
        SDKAdpater.getInstance().switchAccount(activity);
    }

    @Override
    public void exit(Activity activity) {
        SDKAdpater.getInstance().exit(activity);
    }

    @Override
    public void fcm(IFcmCallback fcmCallback, Activity activity) {
        // SDKAdpater answers fcmCallback either later from the SDK or, when the SDK lacks that
        // function, before this call returns.
        SDKAdpater.getInstance().fcm(fcmCallback,activity);
    }

    @Override
    public void extendFunction(Activity activity, int funcType, Object parm, Object callback) {
        SDKAdpater.getInstance().extendFunction(activity,funcType,parm,callback);
    }
}
