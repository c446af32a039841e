package com.jalrovel.game8u;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class color {
        public static final int colorAccent=0x7f010000;
        public static final int colorPrimary=0x7f010001;
        public static final int colorPrimaryDark=0x7f010002;
    }
    public static final class drawable {
        public static final int bgb=0x7f020000;
        public static final int bgl=0x7f020001;
        public static final int bgr=0x7f020002;
        public static final int bgt=0x7f020003;
        public static final int icon=0x7f020004;
        public static final int sanguobg=0x7f020005;
    }
    public static final class string {
        public static final int app_name=0x7f030000;
    }
}
