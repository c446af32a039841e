/* Stand-in for QuickSDK, the channel's sign-in and billing service (see README). */
package com.quicksdk;

import android.app.Activity;

/**
 * Extended functions: only the float window, 103 to show it and 104 to hide it.
 */
public class Extend {
    private static final Extend extend = new Extend();

    public static Extend getInstance() {
        return extend;
    }

    public boolean isFunctionSupported(int funcType) {
        return funcType == 103 || funcType == 104;
    }

    public void callFunction(Activity activity, int funcType) {
        if (funcType == 103) {
            QuickSDK.log("float window shown");
        } else if (funcType == 104) {
            QuickSDK.log("float window hidden");
        } else {
            QuickSDK.log("function " + funcType + " is not supported");
        }
    }

    public void callFunctionWithParamsCallBack(Activity activity, final int funcType, final BaseCallBack callBack) {
        QuickSDK.post(() -> callBack.onFailed("function " + funcType + " is not supported"));
    }
}
