/*
 * Base interstitial that defines the kind bit flags. By default it is always available and show
 * returns true. doResumeAfterShow passes kind to native code.
 */
package com.zaldelix.zframework.ads.interstitial;

import android.app.Activity;

public class ZAdInterstitial {
    final static public int FULLSCREEN_AD_INTERSTITIAL = 1;
    final static public int FULLSCREEN_AD_VIDEO = 2;
    /**
     * Equals 1 | 2 = 3, which matches either kind in the bitmask tests.
     */
    final static public int FULLSCREEN_AD_ANY = FULLSCREEN_AD_INTERSTITIAL | FULLSCREEN_AD_VIDEO;

	protected Activity activity = null;

    public int kind;

	public void setup() {}
    public boolean isAvailable() {
        return true;
    }
	public boolean show(int kind, boolean mute) {
        return true;
    }
    public void doResumeAfterShow() {
        nativeResumeGameAfterShow(kind);
    }
    /**
     * Implemented in native code, so a library providing it must be loaded before
     * doResumeAfterShow is called; otherwise the call fails with UnsatisfiedLinkError.
     */
    native void nativeResumeGameAfterShow(int kind);
}
