/*
 * IChannel.fcm answers here; in the test, onSuccess gets info whose uid is the signed-in user's.
 */
package com.dralevex.sdk.interfaces;

import com.dralevex.sdk.beans.FcmInfo;

/**
 * Receives the anti-addiction (fcm) info of the signed-in user.
 */
public interface IFcmCallback {

    void onSuccess(FcmInfo fcmInfo);

    void onFailed(String errMsg);
}
