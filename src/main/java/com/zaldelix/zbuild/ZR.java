/*
 * Re-exports R's close-button drawable id under the framework's own package.
 */
package com.zaldelix.zbuild;

/**
 * The framework's resource ids, taken from R, which aapt makes from res/.
 */
public final class ZR {
	public static final class drawable {
		public static final int button_close = R.drawable.button_close;
	}
}
