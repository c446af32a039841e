/*
 * Properties with a shorter getter: getString gives null for a key that was not loaded.
 */
package com.dralevex.sdk.utils;

import java.util.Properties;

/**
 * The channel config read from the app's assets by SDKUtils.
 */
public class ChannelConfigInfo extends Properties {

    public String getString(String key) {
        return getProperty(key);
    }
}
