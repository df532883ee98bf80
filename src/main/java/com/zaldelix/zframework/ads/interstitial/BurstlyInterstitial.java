/*
 * Shows Burstly interstitials only after an ad has been precached, and schedules new precache
 * attempts through a handler on the main looper. setup creates the view, starts the first precache
 * and registers the close-button decorator. didPrecacheAd sets precached. show then requests the
 * ad, clears the flag and plans the next precache after 30 s; without a cached ad it plans one
 * after 10 s. planPrecache keeps at most one delayed precache pending. requestThrottled re-plans
 * using the server's wait time, and dismissing the ad resumes the game through doResumeAfterShow.
 */
package com.zaldelix.zframework.ads.interstitial;

import android.app.Activity;
import android.os.Handler;

import com.burstly.lib.ui.AdSize;
import com.burstly.lib.ui.BurstlyView;
import com.burstly.lib.ui.IBurstlyAdListener;
import com.zaldelix.zframework.ZLifecycle;
import com.zaldelix.zframework.utils.ZLog;

public class BurstlyInterstitial extends ZAdInterstitial implements ZLifecycle,
		IBurstlyAdListener {
	final static private String TAG = "BurstlyInterstitial";
	protected BurstlyView burstlyView = null;
	/**
	 * Set by didPrecacheAd and cleared by show and failedToDisplayAds. show requests an ad only
	 * while this is true.
	 */
	protected boolean precached = false;
	/**
	 * True while a delayed precache is pending. It blocks further scheduling until that runnable
	 * runs.
	 */
	boolean precacheProcess = false;
	protected Handler handler;

	public BurstlyInterstitial(Activity activity) {
		super();
		this.kind = FULLSCREEN_AD_INTERSTITIAL;
		this.activity = activity;
		// Built on the main looper, so delayed precache runnables run on the UI thread, like the
		// runOnUiThread work.
		handler = new Handler(activity.getMainLooper());
	}

	public void setup() {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				burstlyView = new BurstlyView(activity);
				burstlyView.setPublisherId("YOUR_BURSTLY_PUBLISHER_ID");
				burstlyView.setZoneId("YOUR_BURSTLY_INTERSTITIAL_ZONE_ID");
				burstlyView.setBurstlyViewId("interstitial");
				burstlyView.setBurstlyAdListener(BurstlyInterstitial.this);
				burstlyView.precacheAd();
				BurstlyDecorator.init(activity);
			}
		});
	}

	public boolean show(int kind, boolean mute) {
		boolean result = false;
		// Bitmask test with this.kind equal to 1. For example, a requested kind of 3 gives 3 & 1 =
		// 1 and continues, while a requested kind of 2 gives 0 and returns false.
		if (0 != (this.kind & kind)) {
			ZLog.i(TAG, "show");
			if (precached) {
				ZLog.i(TAG, "show-requestad");
				activity.runOnUiThread(new Runnable() {
					public void run() {
						burstlyView.sendRequestForAd();
						precached = false;
						planPrecache(30000);
					}
				});
				// Returns true as soon as the request is posted, before sendRequestForAd has
				// actually run.
				result = true;
			} else {
				// When nothing is cached yet, this tries again in 10 s, unless a precache is
				// already pending.
				planPrecache(10000);
			}
		}
		return result;
	}

	public boolean isAvailable() {
		// Reports true even when nothing is precached; the precached check happens only in show.
		return true;
	}

	public void planPrecache(int timeToWaitMS) {
		// A later call made while a precache is pending is ignored. For example,
		// planPrecache(10000) during a pending 30000 ms wait keeps the 30 s one.
		if (!precacheProcess) {
			precacheProcess = true;
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					burstlyView.precacheAd();
					precacheProcess = false;
				}
			}, timeToWaitMS);
		}
	}

	public void zOnDestroy() {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				BurstlyDecorator.deinit();
				// Removes every pending delayed precache, so none runs against the destroyed view.
				handler.removeCallbacksAndMessages(null);
				if (null == burstlyView)
					return;
				burstlyView.destroy();

			}
		});
	}

	public void zOnResume() {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				if (null == burstlyView)
					return;
				burstlyView.onShowActivity();
			}
		});
	}

	public void zOnPause() {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				if (null == burstlyView)
					return;
				burstlyView.onHideActivity();
			}
		});
	}

	@Override
	public void onShow() {
	}

	@Override
	public void onCollapse() {
	}

	@Override
	public void onHide() {
	}

	@Override
	public void onExpand(boolean b) {
	}

	@Override
	public void viewDidChangeSize(AdSize adSize, AdSize adSize2) {
	}

	@Override
	public void didLoad(String adNetworkName, boolean success) {
	}

	@Override
	public void failedToLoad(String adNetworkName) {
	}

	@Override
	public void attemptingToLoad(String nextAdNetworkName) {
	}

	@Override
	public void didPrecacheAd(String adNetworkName) {
		precached = true;
		ZLog.i(TAG, "burstly precached");
	}

	@Override
	public void adNetworkPresentFullScreen(String adNetworkName) {
	}

	@Override
	public void adNetworkDismissFullScreen(String adNetworkName) {
		doResumeAfterShow();
	}

	@Override
	public void adNetworkWasClicked(String adNetworkName) {
	}

	@Override
	public void requestThrottled(int secondsToWaitUntilNextRequest) {
		// Converts seconds to milliseconds, so 15 becomes 15000. It has no effect if a precache is
		// already pending.
		planPrecache(secondsToWaitUntilNextRequest * 1000);
	}

	@Override
	public void failedToDisplayAds() {
		// Clearing the flag makes the next show plan a precache instead of requesting an ad.
		precached = false;
		ZLog.i(TAG, "burstly failed");
	}

	@Override
	public void startRequestToServer() {
	}

	@Override
	public void finishRequestToServer() {
	}
}
