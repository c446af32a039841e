/*
 * The game implements this, and MultiSDK calls it after logging each result, on the thread that
 * reported it. Pay results carry the game's cpOrderId so the game can find its order. errMsg is
 * the channel's own text, such as unpaid or exit cancelled in the test.
 */
package com.dralevex.sdk.interfaces;

import com.dralevex.sdk.beans.UserInfo;

/**
 * The game's listener for the results of the SDK calls.
 */
public interface ISdkResultListener {

    void onInitSuccess();

    void onInitFailed(String errMsg);

    void onLoginSuccess(UserInfo userInfo);

    void onLoginCancel();

    void onLoginFailed(String errMsg);

    void onSetRoleInfoSuccess();

    void onSetRoleInfoFailed(String errMsg);

    void onPaySuccess(String orderId, String cpOrderId, String extString);

    void onPayCancel(String cpOrderId);

    void onPayFailed(String cpOrderId, String errMsg);

    void onSwitchAccountSuccess(UserInfo userInfo);

    void onSwitchAccountCancel();

    void onSwitchAccountFailed(String errMsg);

    void onLogoutSuccess();

    void onLogoutFailed(String errMsg);

    void onExitSuccess();

    void onExitFailed(String errMsg);
}
