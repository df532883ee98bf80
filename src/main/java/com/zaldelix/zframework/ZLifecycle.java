/*
 * Three callbacks each ad implements; the example activity calls them from its own onResume,
 * onPause and onDestroy.
 */
package com.zaldelix.zframework;

/**
 * The activity lifecycle calls a game's activity forwards to each ad.
 */
public interface ZLifecycle {
	void zOnResume();

	void zOnPause();

	void zOnDestroy();
}
