/*
 * Loads channel_config.properties from the assets into a new config on every call; nothing is
 * cached between calls.
 */
package com.dralevex.sdk.utils;

import android.app.Activity;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class SDKUtils {
    private static final String CHANNEL_CONFIG = "channel_config.properties";

    /**
     * Reads the channel config from the app's assets. A missing file gives an empty config, so
     * the SDK's init fails on the missing product code.
     */
    public static ChannelConfigInfo getChannelConfigInfo(Activity activity) {
        ChannelConfigInfo configInfo = new ChannelConfigInfo();
        // try-with-resources closes the stream even when load throws.
        try (InputStream in = activity.getAssets().open(CHANNEL_CONFIG)) {
            configInfo.load(in);
        } catch (IOException e) {
            Log.e("MultiSDK", "读取渠道配置失败: " + CHANNEL_CONFIG, e);
        }
        return configInfo;
    }
}
