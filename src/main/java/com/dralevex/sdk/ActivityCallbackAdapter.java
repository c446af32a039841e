/*
 * Forwards the host activity's lifecycle events to the QuickSDK Sdk singleton, so that SDK sees
 * pause, resume, start, restart, new intents, stop, destroy and activity results. Back presses and
 * configuration changes are received but not passed on.
 */
package com.dralevex.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.dralevex.sdk.interfaces.IActivityListener;
import com.quicksdk.Sdk;

public class ActivityCallbackAdapter implements IActivityListener {

    /**
     * Left empty: SDKAdpater.init calls Sdk.onCreate itself right after Sdk.init, so the create
     * event reaches the SDK from there instead.
     */
    @Override
    public void onCreate(Activity activity) {
    }


    @Override
    public void onPause(Activity activity) {
        Sdk.getInstance().onPause(activity);
    }

    @Override
    public void onResume(Activity activity) {
        Sdk.getInstance().onResume(activity);
    }

    @Override
    public void onStart(Activity activity) {
        Sdk.getInstance().onStart(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        Sdk.getInstance().onRestart(activity);
    }

    @Override
    public void onBackPressed(Activity activity) {

    }

    @Override
    public void onNewIntent(Intent intent) {
        Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    public void onStop(Activity activity) {
        Sdk.getInstance().onStop(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        Sdk.getInstance().onDestroy(activity);
    }

    /**
     * Request and result codes pass through unchanged, so results from screens the SDK started
     * come back to it.
     */
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Sdk.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    private void showLog(String log) {
        Log.i("MultiSDK", log);
    }
}
