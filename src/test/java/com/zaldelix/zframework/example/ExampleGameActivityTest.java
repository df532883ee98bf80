/*
 * Robolectric tests that start ExampleGameActivity through create, start and resume, then drive
 * its ads through showAd, the ads themselves, the Burstly listener callbacks and the main looper's
 * clock. The SDK stubs answer synchronously, so a Vungle video resumes the game within the show
 * call, while a Burstly ad resumes it only when its fullscreen activity finishes. Resumed kinds
 * and loaded-banner counts land in static fields of the shadows, and the stubs keep static state
 * too, so each test resets the counters before the activity is built.
 */
package com.zaldelix.zframework.example;

import static com.zaldelix.zframework.ads.interstitial.ZAdInterstitial.FULLSCREEN_AD_ANY;
import static com.zaldelix.zframework.ads.interstitial.ZAdInterstitial.FULLSCREEN_AD_INTERSTITIAL;
import static com.zaldelix.zframework.ads.interstitial.ZAdInterstitial.FULLSCREEN_AD_VIDEO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.burstly.lib.component.networkcomponent.burstly.BurstlyFullscreenActivity;
import com.burstly.lib.ui.BurstlyView;
import com.vungle.sdk.VunglePub;
import com.zaldelix.game.ShadowZAbstractAdBanner;
import com.zaldelix.game.ShadowZAdInterstitial;
import com.zaldelix.zframework.ads.banner.BurstlyBanner;
import com.zaldelix.zframework.ads.interstitial.BurstlyInterstitial;
import com.zaldelix.zframework.ads.interstitial.CycleSwitchInterstitial;
import com.zaldelix.zframework.ads.interstitial.ZAdInterstitial;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The ads package as the example game activity uses it, then the rules beneath. */
@RunWith(RobolectricTestRunner.class)
public class ExampleGameActivityTest {
	/**
	 * Aliases the shadow's static list, so it would keep collecting across tests unless startGame
	 * cleared it.
	 */
	private final List<Integer> resumedKinds = ShadowZAdInterstitial.resumedKinds;
	private ActivityController<ExampleGameActivity> controller;
	private ExampleGameActivity game;

	@Before
	public void startGame() {
		ShadowLog.stream = System.out;
		resumedKinds.clear();
		ShadowZAbstractAdBanner.loadedBanners = 0;
		// setup() runs onCreate, onStart and onResume, so the ads are already set up and the
		// banner shown before any test body runs.
		controller = Robolectric.buildActivity(ExampleGameActivity.class).setup();
		game = controller.get();
	}

	private BurstlyInterstitial burstly() {
		// Index 0 is Burstly and index 1 is Vungle, from the order in which the activity adds
		// them.
		return (BurstlyInterstitial) game.interstitials.ads.get(0);
	}

	private ZAdInterstitial vungle() {
		return game.interstitials.ads.get(1);
	}

	private BurstlyFullscreenActivity openFullscreenAd() {
		// Burstly presents by starting an activity on the game, and Robolectric does not launch it
		// by itself, so the intent is read from the game's shadow and the activity is built by
		// hand.
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(BurstlyFullscreenActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(BurstlyFullscreenActivity.class, intent).setup().get();
	}

	private View content(BurstlyFullscreenActivity ad) {
		// The first child of the content frame is whatever was passed to setContentView, which is
		// the decorator's output when one is registered.
		return ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0);
	}

	private void waitMs(long ms) {
		// Advances the main looper's clock and runs what falls due, which is how the delayed
		// precaches get triggered.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	// What the ads do for the game

	@Test
	public void rotationShowsTheNextAdEachTime() {
		// The rotation's first pick is the Vungle video at index 1, and the stub plays it
		// synchronously, so the game has already resumed with the video kind.
		assertTrue(game.showAd(FULLSCREEN_AD_ANY, false));
		assertEquals(Arrays.asList(FULLSCREEN_AD_VIDEO), resumedKinds);
		// The next pick wraps round to Burstly at index 0, whose ad opens as an activity.
		assertTrue(game.showAd(FULLSCREEN_AD_ANY, false));
		openFullscreenAd();
		assertEquals(0, game.interstitials.last);
	}

	@Test
	public void burstlyInterstitialShowsItsAdAndItsDismissalResumesTheGame() {
		assertTrue(game.showAd(FULLSCREEN_AD_INTERSTITIAL, false));
		BurstlyFullscreenActivity ad = openFullscreenAd();
		// Nothing is resumed while the fullscreen activity is up; finishing it makes the stub call
		// adNetworkDismissFullScreen, which resumes the game.
		assertEquals(Collections.emptyList(), resumedKinds);
		ad.finish();
		assertEquals(Arrays.asList(FULLSCREEN_AD_INTERSTITIAL), resumedKinds);
	}

	@Test
	public void closeButtonTopRightFinishesTheFullscreenAdOnce() {
		game.showAd(FULLSCREEN_AD_INTERSTITIAL, false);
		BurstlyFullscreenActivity ad = openFullscreenAd();
		// The close button is the second child of the RelativeLayout that the decorator returns.
		ImageView close = (ImageView) ((RelativeLayout) content(ad)).getChildAt(1);
		assertNotNull(close.getDrawable());
		int[] rules = ((RelativeLayout.LayoutParams) close.getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_TOP]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
		// Clicking twice must still resume the game only once.
		close.performClick();
		close.performClick();
		assertTrue(ad.isFinishing());
		assertEquals(Arrays.asList(FULLSCREEN_AD_INTERSTITIAL), resumedKinds);
	}

	@Test
	public void vungleVideoPlaysMutedAndResumesTheGame() {
		assertTrue(game.showAd(FULLSCREEN_AD_VIDEO, true));
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("VunglePub");
		// The stub logs the sound setting as it plays, which shows the mute flag reached the SDK.
		assertTrue(logs.get(logs.size() - 1).msg.endsWith("sound off"));
		assertEquals(Arrays.asList(FULLSCREEN_AD_VIDEO), resumedKinds);
	}

	@Test
	public void bannerIsPinnedBottomCentreAndHideDetachesIt() {
		View view = game.layout.getChildAt(0);
		assertTrue(view instanceof BurstlyView);
		int[] rules = ((RelativeLayout.LayoutParams) view.getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);
		// hide detaches the view rather than making it invisible, leaving the layout with no
		// children.
		game.banner.hide();
		assertEquals(0, game.layout.getChildCount());
	}

	@Test
	public void gameHearsThatTheBannerLoaded() {
		// Starting the activity produced exactly one nativeBannerLoaded call.
		assertEquals(1, ShadowZAbstractAdBanner.loadedBanners);
	}

	// The rules beneath them

	@Test
	public void adKindsAreBitFlags() {
		// Each ad accepts only its own kind, and both accept FULLSCREEN_AD_ANY.
		assertFalse(vungle().show(FULLSCREEN_AD_INTERSTITIAL, false));
		assertFalse(burstly().show(FULLSCREEN_AD_VIDEO, false));
		assertTrue(vungle().show(FULLSCREEN_AD_ANY, false));
		assertTrue(burstly().show(FULLSCREEN_AD_ANY, false));
	}

	@Test
	public void rotationWrapsRoundAndRefusesWhenNoAdShows() {
		// Vungle cannot show an interstitial, so the rotation passes over it to Burstly and
		// records index 0.
		assertTrue(game.showAd(FULLSCREEN_AD_INTERSTITIAL, false));
		assertEquals(0, game.interstitials.last);
		// Burstly's held ad has been used and Vungle still refuses this kind, so no ad shows and
		// showAd returns false.
		assertFalse(game.showAd(FULLSCREEN_AD_INTERSTITIAL, false));
		CycleSwitchInterstitial empty = new CycleSwitchInterstitial();
		// An empty rotation is unavailable and refuses every kind.
		assertFalse(empty.isAvailable());
		assertFalse(empty.show(FULLSCREEN_AD_ANY, false));
	}

	@Test
	public void burstlyWithNoAdCachedRefusesAndPrecachesTenSecondsLater() {
		// Reporting that no ads could be shown leaves Burstly with nothing cached and plans a
		// precache 10 s later, so it still refuses at 9999 ms and shows at 10000 ms.
		burstly().failedToDisplayAds();
		assertFalse(burstly().show(FULLSCREEN_AD_INTERSTITIAL, false));
		waitMs(9999);
		assertFalse(burstly().show(FULLSCREEN_AD_INTERSTITIAL, false));
		waitMs(1);
		assertTrue(burstly().show(FULLSCREEN_AD_INTERSTITIAL, false));
	}

	@Test
	public void burstlyPrecachesThirtySecondsAfterAShowAndPlansOnePrecacheAtATime() {
		// A successful show uses up the held ad and plans the next precache for 30 s later.
		assertTrue(burstly().show(FULLSCREEN_AD_INTERSTITIAL, false));
		// This asks for a precache in 10 s, which is dropped while the one in 30 s waits.
		assertFalse(burstly().show(FULLSCREEN_AD_INTERSTITIAL, false));
		// Only at the full 30000 ms does the planned precache run.
		waitMs(29999);
		assertFalse(burstly().show(FULLSCREEN_AD_INTERSTITIAL, false));
		waitMs(1);
		assertTrue(burstly().show(FULLSCREEN_AD_INTERSTITIAL, false));
	}

	@Test
	public void burstlyThrottledPrecachesAfterTheWaitGiven() {
		burstly().failedToDisplayAds();
		// The throttle's 5 s wait is enough here: 5000 ms later an ad is held.
		burstly().requestThrottled(5);
		waitMs(5000);
		assertTrue(burstly().show(FULLSCREEN_AD_INTERSTITIAL, false));
	}

	@Test
	public void vungleRefusesBeforeSetup() throws Exception {
		// VunglePub keeps appId in a static field that the activity's setup filled, so it is
		// cleared by reflection to make Vungle look uninitialised.
		Field appId = VunglePub.class.getDeclaredField("appId");
		appId.setAccessible(true);
		appId.set(null, null);
		assertFalse(vungle().isAvailable());
		assertFalse(vungle().show(FULLSCREEN_AD_VIDEO, false));
	}

	@Test
	public void bannerShowAndHideRepeatInAnyOrderAndWaitForSetup() {
		// Showing a banner that is already shown keeps a single child, and a second hide does
		// nothing.
		game.banner.show();
		assertEquals(1, game.layout.getChildCount());
		game.banner.hide();
		game.banner.hide();
		game.banner.show();
		assertEquals(1, game.layout.getChildCount());
		// A banner whose setup never ran adds nothing on show and can still be destroyed.
		BurstlyBanner notSetUp = new BurstlyBanner(game, game.layout);
		notSetUp.show();
		notSetUp.zOnDestroy();
		assertEquals(1, game.layout.getChildCount());
	}

	@Test
	public void destroyingTheGameRemovesTheCloseButtonDecorators() {
		// Destroying the game must unregister the decorator for Burstly's network, so a later
		// presentation gets the plain TextView.
		controller.pause().stop().destroy();
		BurstlyFullscreenActivity.present(game, "burstlyImage", burstly());
		assertTrue(content(openFullscreenAd()) instanceof TextView);
	}
}
