/* Stand-in for the Egret runtime, the game engine and renderer (see README). */
package org.egret.egretnativeandroid;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import org.egret.runtime.launcherInterface.INativePlayer;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs no page: initialize keeps the game URL and makes the root layout, the interfaces the game
 * registers are kept for the page (a test plays it through getExternalInterface), and what is sent
 * to the page, pause, resume and exitGame are logged under the tag EgretNative.
 */
public class EgretNativeAndroid {
    public final Config config = new Config();
    private final Context context;
    private final Map<String, INativePlayer.INativeInterface> externalInterfaces = new HashMap<>();
    private FrameLayout rootFrameLayout;
    private String url;

    public static class Config {
        public boolean showFPS;
        public int fpsLogTime;
        public boolean disableNativeRender;
        public boolean clearCache;
        public long loadingTimeout;
    }

    public EgretNativeAndroid(Context context) {
        this.context = context;
    }

    /** Rendering is the real runtime's: the stand-in's check always passes. */
    public boolean checkGlEsVersion() {
        return true;
    }

    /**
     * In the Egret runtime, initialize starts loading and rendering the game at this URL. Here
     * nothing loads, and true means only that the URL was stored.
     */
    public boolean initialize(String url) {
        this.url = url;
        rootFrameLayout = new FrameLayout(context);
        log("initialize " + url);
        return true;
    }

    public String getUrl() {
        return url;
    }

    /**
     * In the Egret runtime this layout holds the game's render view. Here it is an empty
     * FrameLayout.
     */
    public FrameLayout getRootFrameLayout() {
        return rootFrameLayout;
    }

    public void setExternalInterface(String name, INativePlayer.INativeInterface nativeInterface) {
        externalInterfaces.put(name, nativeInterface);
    }

    public INativePlayer.INativeInterface getExternalInterface(String name) {
        return externalInterfaces.get(name);
    }

    public void callExternalInterface(String name, String message) {
        log(name + ": " + message);
    }

    public void pause() {
        log("pause");
    }

    public void resume() {
        log("resume");
    }

    public void exitGame() {
        log("exitGame");
    }

    private void log(String message) {
        Log.i("EgretNative", message);
    }
}
