// Stand-in for the Burstly ad SDK (an ad service, not rebuilt): a view backed by a network that
// always has an ad on hand.
package com.burstly.lib.ui;

import android.content.Context;
import android.view.View;

import com.burstly.lib.component.networkcomponent.burstly.BurstlyFullscreenActivity;

public class BurstlyView extends View {
	static final String NETWORK = "burstlyImage";
	private IBurstlyAdListener listener;
	private String heldAd;

	public BurstlyView(Context context) {
		super(context);
	}

	public void setPublisherId(String publisherId) {
	}

	public void setZoneId(String zoneId) {
	}

	public void setBurstlyViewId(String viewId) {
	}

	public void setBurstlyAdListener(IBurstlyAdListener listener) {
		this.listener = listener;
	}

	/**
	 * The stub holds an ad at once and calls back synchronously, where the real SDK fetches one
	 * from its server and reports later.
	 */
	public void precacheAd() {
		heldAd = NETWORK;
		listener.didPrecacheAd(heldAd);
	}

	/** Presents a held ad fullscreen; with none held, loads one into this view. */
	public void sendRequestForAd() {
		if (null == heldAd) {
			listener.didLoad(NETWORK, true);
			return;
		}
		listener.adNetworkPresentFullScreen(heldAd);
		BurstlyFullscreenActivity.present(getContext(), heldAd, listener);
		heldAd = null;
	}

	public void onShowActivity() {
	}

	public void onHideActivity() {
	}

	public void destroy() {
		heldAd = null;
	}
}
