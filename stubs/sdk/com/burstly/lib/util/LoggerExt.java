// Stand-in for the Burstly ad SDK (an ad service, not rebuilt): only what the ads package calls.
package com.burstly.lib.util;

public class LoggerExt {
	public static void setLogLevel(int level) {
	}
}
