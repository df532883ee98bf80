// Stand-in for the game's native side (the host, not rebuilt): under Robolectric it takes the call
// that tells the game a banner has loaded, counts it and logs it.
package com.zaldelix.game;

import android.util.Log;

import com.zaldelix.zframework.ads.banner.ZAbstractAdBanner;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ZAbstractAdBanner.class)
public class ShadowZAbstractAdBanner {
	public static int loadedBanners;

	@Implementation
	protected void nativeBannerLoaded() {
		loadedBanners++;
		Log.i("Game", "banner loaded");
	}
}
