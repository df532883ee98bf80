/*
 * The banner goes into the RelativeLayout used as the content view. The interstitials are added
 * Burstly first, so the rotation holds Burstly at index 0 and Vungle at index 1.
 */
package com.zaldelix.zframework.example;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.zaldelix.zframework.ZLifecycle;
import com.zaldelix.zframework.ads.banner.BurstlyBanner;
import com.zaldelix.zframework.ads.interstitial.BurstlyInterstitial;
import com.zaldelix.zframework.ads.interstitial.CycleSwitchInterstitial;
import com.zaldelix.zframework.ads.interstitial.VungleInterstitial;

/**
 * How a game's activity uses the ads package: it creates the ads, forwards its lifecycle to them
 * and asks the rotation for an ad.
 */
public class ExampleGameActivity extends Activity {
	public RelativeLayout layout;
	public BurstlyBanner banner;
	public CycleSwitchInterstitial interstitials;
	/**
	 * Holds the banner as well as both interstitials, so all three get the same resume, pause and
	 * destroy calls.
	 */
	private ZLifecycle[] ads;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		layout = new RelativeLayout(this);
		setContentView(layout);
		banner = new BurstlyBanner(this, layout);
		BurstlyInterstitial burstly = new BurstlyInterstitial(this);
		VungleInterstitial vungle = new VungleInterstitial(this);
		interstitials = new CycleSwitchInterstitial();
		interstitials.add(burstly);
		interstitials.add(vungle);
		ads = new ZLifecycle[] { banner, burstly, vungle };
		// Setup must come before show, because a banner that was never set up adds nothing to the
		// layout when shown.
		banner.setup();
		interstitials.setup();
		banner.show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		for (ZLifecycle ad : ads)
			ad.zOnResume();
	}

	@Override
	protected void onPause() {
		// Ads pause before the activity's super call and are destroyed before it too, while on
		// resume super runs first.
		for (ZLifecycle ad : ads)
			ad.zOnPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		for (ZLifecycle ad : ads)
			ad.zOnDestroy();
		super.onDestroy();
	}

	/** What the game's native side calls when it wants an ad. */
	public boolean showAd(int kind, boolean mute) {
		// False when no ad in the rotation can show that kind.
		return interstitials.show(kind, mute);
	}
}
