/* Stand-in for QuickSDK, the channel's sign-in and billing service (see README). */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

import java.util.UUID;

/**
 * Billing: every order answers unpaid, unless a test's own call to payNext makes the next one paid.
 */
public class Payment {
    private static final Payment payment = new Payment();
    private boolean payNext;

    public static Payment getInstance() {
        return payment;
    }

    /** For tests only: the next order is paid. */
    public void payNext() {
        payNext = true;
    }

    public void pay(Activity activity, final OrderInfo orderInfo, GameRoleInfo roleInfo) {
        QuickSDK.log("pay order " + orderInfo + " role " + roleInfo);
        final boolean paid = payNext;
        payNext = false;
        final String sdkOrderID = UUID.randomUUID().toString().replace("-", "");
        QuickSDK.post(() -> {
            if (paid) {
                QuickSDK.getInstance().payNotifier.onSuccess(sdkOrderID, orderInfo.getCpOrderID(), orderInfo.getExtrasParams());
            } else {
                QuickSDK.getInstance().payNotifier.onFailed(orderInfo.getCpOrderID(), "unpaid", "");
            }
        });
    }
}
