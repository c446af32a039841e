/*
 * doSucess takes an untyped value; sdkLogin passes a UserInfo, so implementations must cast it.
 */
package com.dralevex.sdk.interfaces;

/**
 * Receives the result of a MultiSdkChannel call.
 */
public interface IApiCallback {

    void doSucess(Object args);
}
