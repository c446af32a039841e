/* Stand-in for the Egret runtime, the game engine and renderer (see README). */
package org.egret.runtime.launcherInterface;

public interface INativePlayer {

    /** What the game registers to be called by the page. */
    interface INativeInterface {
        void callback(String str);
    }
}
