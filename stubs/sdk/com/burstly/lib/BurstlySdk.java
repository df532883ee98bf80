// Stand-in for the Burstly ad SDK (an ad service, not rebuilt): only what the ads package calls.
package com.burstly.lib;

import android.content.Context;

public class BurstlySdk {
	public static void init(Context context) {
	}
}
