/*
 * Base for banner ads: subclasses set up, show and hide the banner, and bannerLoaded passes the
 * load event to native code.
 */
package com.zaldelix.zframework.ads.banner;

public abstract class ZAbstractAdBanner {
	public abstract void setup();

	public abstract void show();

	public abstract void hide();

	public void bannerLoaded() {
		// The native side is told that a banner has loaded.
		nativeBannerLoaded();
	}

	native void nativeBannerLoaded();
}
