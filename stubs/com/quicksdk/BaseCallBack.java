/* Stand-in for QuickSDK, the channel's sign-in and billing service (see README). */
package com.quicksdk;

public interface BaseCallBack {

    void onSuccess(Object... args);

    void onFailed(Object... args);
}
