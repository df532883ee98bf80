// Stand-in for the Vungle video ad SDK (an ad service, not rebuilt): after init a video is always on
// hand, and it plays at once through the listener.
package com.vungle.sdk;

import android.content.Context;
import android.util.Log;

public class VunglePub {
	public interface EventListener {
		void onVungleView(double watchedInSeconds, double totalDurationInSeconds);

		void onVungleAdStart();

		void onVungleAdEnd();
	}

	private static String appId;
	private static EventListener listener;
	private static boolean soundEnabled = true;

	public static void init(Context context, String pAppId) {
		appId = pAppId;
	}

	public static void setEventListener(EventListener pListener) {
		listener = pListener;
	}

	/**
	 * True as soon as init has run, where the real SDK reports whether a video is downloaded and
	 * ready.
	 */
	public static boolean isVideoAvailable() {
		return null != appId;
	}

	public static void setSoundEnabled(boolean enabled) {
		soundEnabled = enabled;
	}

	/**
	 * The stub fires start, view and end in a row on the caller's thread, where the real SDK plays
	 * the video in its own activity and reports later.
	 */
	public static void displayAdvert() {
		Log.i("VunglePub", "video for " + appId + " plays, sound " + (soundEnabled ? "on" : "off"));
		listener.onVungleAdStart();
		listener.onVungleView(15, 15);
		listener.onVungleAdEnd();
	}

	public static void onResume() {
	}

	public static void onPause() {
	}
}
