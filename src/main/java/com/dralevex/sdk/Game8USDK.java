/*
 * Routes the game's calls to one channel object, and the host activity's lifecycle to the listener
 * held by MultiSDK. onCreate must come first: it builds the channel, and any SDK call made before
 * it dereferences a null channel field. The lifecycle methods keep no state here. They fetch the
 * listener from MultiSDK on each call, so they reach whichever listener is set at that moment.
 * Results never come back through this class; MultiSDK hands them to the listener given in
 * setSDKListener.
 */
package com.dralevex.sdk;

import android.app.Activity;
import android.content.Intent;

import com.dralevex.sdk.beans.OrderInfo;
import com.dralevex.sdk.beans.RoleInfo;
import com.dralevex.sdk.interfaces.IChannel;
import com.dralevex.sdk.interfaces.ISdkResultListener;

import java.util.UUID;

/**
 * The game's entry to the SDK. SDK calls go to the channel made in onCreate, lifecycle calls to
 * the activity listener that the channel registered with MultiSDK.
 */
public class Game8USDK {
    private static Game8USDK game8USDK = null;
    private IChannel channel;

    public static Game8USDK getInstance() {
        if (game8USDK == null) {
            game8USDK = new Game8USDK();
        }
        return game8USDK;
    }

    public void onCreate(Activity activity) {
        // The channel is built before the listener is fetched, so the listener that the channel
        // registers while it is constructed is the one that receives onCreate.
        channel = new YueranDaChenChannel(activity);
        MultiSDK.getInstance().getActivityListener().onCreate(activity);
    }

    public void init(String appid, Activity activity) {
        // appid goes no further; the channel gets only the activity.
        channel.init(activity);
    }

    public void setSDKListener(ISdkResultListener listener) {
        MultiSDK.getInstance().setSDKListener(listener);
    }

    public void login(Activity activity) {
        channel.login(activity);
    }

    public void setRoleInfo(RoleInfo roleInfo, int type, Activity activity) {
        channel.setRoleInfo(roleInfo, type, activity);
    }

    /**
     * Gives the order its own SDK order id before the channel gets it.
     */
    public void pay(OrderInfo order, Activity activity) {
        // A random UUID without its four hyphens gives 32 hex characters. A new one is made on
        // every call, and it overwrites any orderId the caller set.
        order.setOrderId(UUID.randomUUID().toString().replace("-", ""));
        channel.pay(order, activity);
    }

    public void logout(Activity activity) {
        channel.logout(activity);
    }

    public void showFloatWindow(Activity activity) {
        channel.showFloatWindow(activity);
    }

    public void exit(Activity activity) {
        channel.exit(activity);
    }

    public void onStart(Activity activity) {
        MultiSDK.getInstance().getActivityListener().onStart(activity);
    }

    public void onRestart(Activity activity) {
        MultiSDK.getInstance().getActivityListener().onRestart(activity);
    }

    public void onPause(Activity activity) {
        MultiSDK.getInstance().getActivityListener().onPause(activity);
    }

    public void onResume(Activity activity) {
        MultiSDK.getInstance().getActivityListener().onResume(activity);
    }

    public void onStop(Activity activity) {
        MultiSDK.getInstance().getActivityListener().onStop(activity);
    }

    public void onDestroy(Activity activity) {
        MultiSDK.getInstance().getActivityListener().onDestroy(activity);
    }

    public void onNewIntent(Intent intent) {
        MultiSDK.getInstance().getActivityListener().onNewIntent(intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        MultiSDK.getInstance().getActivityListener().onActivityResult(activity, requestCode, resultCode, data);
    }
}
