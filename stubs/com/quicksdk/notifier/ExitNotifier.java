/* Stand-in for QuickSDK, the channel's sign-in and billing service (see README). */
package com.quicksdk.notifier;

public interface ExitNotifier {

    void onSuccess();

    void onFailed(String message, String trace);
}
