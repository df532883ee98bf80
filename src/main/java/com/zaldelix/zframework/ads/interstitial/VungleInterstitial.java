/*
 * Plays Vungle video ads. setup starts the SDK and registers a listener that resumes the game when
 * an ad ends. show plays an ad only when the requested kind includes the video bit and a video is
 * available, and turns the sound off when mute is true. The pause and resume hooks are passed on
 * to the SDK, and destroy removes the listener.
 */
package com.zaldelix.zframework.ads.interstitial;

import android.app.Activity;

import com.vungle.sdk.VunglePub;
import com.zaldelix.zframework.ZLifecycle;

public class VungleInterstitial extends ZAdInterstitial implements ZLifecycle {

	protected Activity activity = null;

	public VungleInterstitial(Activity pActivity) {
		activity = pActivity;
        this.kind = FULLSCREEN_AD_VIDEO;
	}

	public void setup()
	{
		VunglePub.init(activity, "YOUR_VUNGLE_APP_ID");
        VunglePub.setEventListener(new VunglePub.EventListener() {
            @Override
            public void onVungleView(double watchedInSeconds, double totalDurationInSeconds) {
            }

            @Override
            public void onVungleAdStart() {
            }

            @Override
            public void onVungleAdEnd() {
                // The game resumes only when the ad ends, not when show returns.
                doResumeAfterShow();
            }
        });
	}
    public boolean isAvailable() {
        return VunglePub.isVideoAvailable();
    }
	public void zOnResume()
	{
		VunglePub.onResume();
	}

	public void zOnPause()
	{
		VunglePub.onPause();
	}
	public void zOnDestroy()
	{
		VunglePub.setEventListener(null);
	}

	public boolean show(int kind, boolean mute) {
        boolean result = false;
        // With this.kind equal to 2, a requested kind of 1 fails the test (1 & 2 = 0), while 2 or
        // 3 pass.
        if (0 != (this.kind & kind) && VunglePub.isVideoAvailable()) {
            // Sound is set on each call, so every ad takes the current mute setting.
            VunglePub.setSoundEnabled(!mute);
            VunglePub.displayAdvert();
            result = true;
        }
        return result;
	}
}
