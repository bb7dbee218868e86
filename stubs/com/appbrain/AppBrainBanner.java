// Stand-in for the AppBrain banner, which is not rebuilt here: an empty view for the layout.
package com.appbrain;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AppBrainBanner extends FrameLayout {

	public AppBrainBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
