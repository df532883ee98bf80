// Stand-in for the game's native side (the host, not rebuilt): under Robolectric it takes the call
// that tells the game an ad has ended, records its kind and logs it.
package com.zaldelix.game;

import android.util.Log;

import com.zaldelix.zframework.ads.interstitial.ZAdInterstitial;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(ZAdInterstitial.class)
public class ShadowZAdInterstitial {
	public static final List<Integer> resumedKinds = new ArrayList<Integer>();

	@Implementation
	protected void nativeResumeGameAfterShow(int kind) {
		resumedKinds.add(kind);
		Log.i("Game", "the game resumes after an ad of kind " + kind);
	}
}
