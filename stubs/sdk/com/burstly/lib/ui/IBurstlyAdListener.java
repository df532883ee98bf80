// Stand-in for the Burstly ad SDK (an ad service, not rebuilt): the callbacks the ads package takes.
package com.burstly.lib.ui;

public interface IBurstlyAdListener {
	void onShow();

	void onCollapse();

	void onHide();

	void onExpand(boolean b);

	void viewDidChangeSize(AdSize oldSize, AdSize newSize);

	void didLoad(String adNetworkName, boolean success);

	void failedToLoad(String adNetworkName);

	void attemptingToLoad(String nextAdNetworkName);

	void didPrecacheAd(String adNetworkName);

	void adNetworkPresentFullScreen(String adNetworkName);

	void adNetworkDismissFullScreen(String adNetworkName);

	void adNetworkWasClicked(String adNetworkName);

	void requestThrottled(int secondsToWaitUntilNextRequest);

	void failedToDisplayAds();

	void startRequestToServer();

	void finishRequestToServer();
}
