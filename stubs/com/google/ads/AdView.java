// Stand-in for the AdMob SDK's banner view, which is not rebuilt here: an empty view that loads
// no ad and notes the request in the log.
package com.google.ads;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

	/**
	 * Size and unit id are ignored here, whereas AdMob uses them for its requests.
	 */
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		Log.i("AdView", "loadAd (stand-in, loads nothing)");
	}
}
