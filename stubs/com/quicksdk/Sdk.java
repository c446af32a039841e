/* Stand-in for QuickSDK, the channel's sign-in and billing service (see README). */
package com.quicksdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Init, the exit dialog and the lifecycle calls, which are only logged.
 */
public class Sdk {
    private static final Sdk sdk = new Sdk();

    public static Sdk getInstance() {
        return sdk;
    }

    /** Fails on an empty product code or key. */
    public void init(Activity activity, final String productCode, String productKey) {
        QuickSDK.log("init productCode:" + productCode);
        final boolean valid = !TextUtils.isEmpty(productCode) && !TextUtils.isEmpty(productKey);
        QuickSDK.post(() -> {
            if (valid) {
                QuickSDK.getInstance().initNotifier.onSuccess();
            } else {
                QuickSDK.getInstance().initNotifier.onFailed("productCode or productKey is empty", "");
            }
        });
    }

    public void exit(Activity activity) {
        QuickSDK.log("exit");
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("OK", (dialog, which) -> QuickSDK.getInstance().exitNotifier.onSuccess())
                .setNegativeButton("Cancel", (dialog, which) ->
                        QuickSDK.getInstance().exitNotifier.onFailed("exit cancelled", ""))
                .setCancelable(false)
                .show();
    }

    public void onCreate(Activity activity) {
        QuickSDK.log("onCreate");
    }

    public void onStart(Activity activity) {
        QuickSDK.log("onStart");
    }

    public void onRestart(Activity activity) {
        QuickSDK.log("onRestart");
    }

    public void onResume(Activity activity) {
        QuickSDK.log("onResume");
    }

    public void onPause(Activity activity) {
        QuickSDK.log("onPause");
    }

    public void onStop(Activity activity) {
        QuickSDK.log("onStop");
    }

    public void onDestroy(Activity activity) {
        QuickSDK.log("onDestroy");
    }

    public void onNewIntent(Intent intent) {
        QuickSDK.log("onNewIntent " + intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        QuickSDK.log("onActivityResult requestCode:" + requestCode + " resultCode:" + resultCode);
    }
}
