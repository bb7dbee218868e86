// Stand-in for the AppBrain ad SDK, which is not rebuilt here: it loads and shows no ads, it only
// lets the app's calls run and notes them in the log.
package com.appbrain;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class AppBrain {

	private static final Ads ADS = new Ads();

	private AppBrain() {
	}

	/**
	 * The id is ignored here, whereas the AppBrain SDK registers the device for test ads.
	 */
	public static void addTestDevice(String deviceId) {
	}

	public static void initApp(Context context) {
		Log.i("AppBrain", "initApp (stand-in)");
	}

	public static Ads getAds() {
		return ADS;
	}

	public static final class Ads {

		public void showInterstitial(Activity activity) {
			Log.i("AppBrain", "showInterstitial (stand-in, shows nothing)");
		}
	}
}
