/*
 * Shows a FLAMES result handed over in the launching intent: the description text, the two names,
 * and a letter code that picks a percentage string and an indicator image. While the activity is
 * resumed, a handler replays the magnify animation on the indicator once a second. It starts 100
 * ms after onResume and stops in onPause. On API levels above Honeycomb, a blinking share icon is
 * put in the action bar. Tapping it hides both ad views, captures the root view's drawing cache,
 * writes it as a PNG to external storage and offers it through a share chooser, then shows the ads
 * again.
 */
package india.sanshri.banglalovecalculator;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.appbrain.AppBrain;
import com.appbrain.AppBrainBanner;
import com.google.ads.AdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ResultsActivity extends Activity {

	TextView mDescription, mLoveMeter;
	ImageView mResultImage, mIndicator;
	TextView mName1, mName2;
	Typeface tf;
	AdView mAdView;
	AppBrainBanner mAppBrainBanner;
	Animation anim = null;
	/**
	 * The only message code mHandler reacts to; any other what value is ignored.
	 */
	protected static final int ANIMATION2 = 200;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.results);
		 // The share listener reads mAdView and mAppBrainBanner, which are assigned later in this method.
		 // It only runs on a click, after onCreate has finished.
		 setActionBarItems();
		AppBrain.addTestDevice("YOUR_TEST_DEVICE_ID");
		AppBrain.initApp(this);
		anim = AnimationUtils.loadAnimation(this, R.anim.magnify);
		mDescription=(TextView) findViewById(R.id.desc);
		mResultImage=(ImageView) findViewById(R.id.result_image);
		Intent i=getIntent();
		String result=i.getStringExtra("couple_result");
		mDescription.setText(result);
		mLoveMeter=(TextView) findViewById(R.id.love_meter);
		tf = Typeface.createFromAsset(getAssets(), "font/font23.ttf");
		mLoveMeter.setTypeface(tf, Typeface.BOLD);
		mIndicator=(ImageView) findViewById(R.id.indicator);
		mName1 = (TextView) findViewById(R.id.name_first);
		mName2 = (TextView) findViewById(R.id.name_second);
		mName1.setText(i.getStringExtra("first_name"));
		mName2.setText(i.getStringExtra("second_name"));
		// The letter comes from a char extra, so it must be stored as a char. When it is missing,
		// the default 'n' matches no case, and the love meter and indicator keep whatever the
		// layout sets.
		char showImage=i.getCharExtra("whichImage", 'n');
		switch (showImage) {
		case 'F':
			mLoveMeter.setText(getResources().getString(R.string.per1));
			mIndicator.setImageResource(R.drawable.friend);
			break;
		case 'L':
			mLoveMeter.setText(getResources().getString(R.string.per2));
			mIndicator.setImageResource(R.drawable.love);
			break;
		case 'A':
			mLoveMeter.setText(getResources().getString(R.string.per3));
			mIndicator.setImageResource(R.drawable.affection);
			break;
		case 'M':
			mLoveMeter.setText(getResources().getString(R.string.per4));
			mIndicator.setImageResource(R.drawable.marriage);
			break;
		case 'E':
			mLoveMeter.setText(getResources().getString(R.string.per5));
			mIndicator.setImageResource(R.drawable.enemy);
			break;
		case 'S':
			mLoveMeter.setText(getResources().getString(R.string.per6));
			mIndicator.setImageResource(R.drawable.sister);
			break;
		}
		mAdView = (AdView) findViewById(R.id.adView);
		mAppBrainBanner = (AppBrainBanner) findViewById(R.id.adView1);
	}
	
	//Animation
		@Override
		protected void onResume() {
		    super.onResume();
		    if (mHandler != null) 
		    {
		    	// Only the first pulse is posted here. Each handled message posts the next one, so
		    	// this single send starts a loop that runs until onPause.
		    	mHandler.sendEmptyMessageDelayed(ANIMATION2, 100);
		    }
		}
		
		@Override
		protected void onPause() {
		    super.onPause();
		    // Removing the pending message breaks the self-rescheduling chain. Without it, the
		    // indicator would keep animating after the activity leaves the screen.
		    mHandler.removeMessages(ANIMATION2);
		}
		
		//Handler to animate the love meter.
		Handler mHandler = new Handler()
		{
	        @Override
	        public void handleMessage(Message msg) 
	        {
	            switch (msg.what)
	            {
	            	case ANIMATION2:
	                mIndicator.startAnimation(anim);                
	                // Re-posting from inside the handler is what makes the animation periodic,
	                // with one pulse every 1000 ms.
	                mHandler.sendEmptyMessageDelayed(ANIMATION2, 1000);
	                break;
	            }
	        }
		};
		
		/**
		 * Enabling the cache on the root view's view makes getDrawingCache return a bitmap of the
		 * whole window. The cache stays enabled after the call.
		 */
		public Bitmap takeScreenshot() {
		    View rootView = findViewById(android.R.id.content).getRootView();
		    rootView.setDrawingCacheEnabled(true);
		    return rootView.getDrawingCache();
		}
		public void saveBitmap(Bitmap bitmap) {
		    // A fixed file name, so each share replaces the previous screenshot. The share intent
		    // rebuilds this same path, so both must change together.
		    File imagePath = new File(Environment.getExternalStorageDirectory() + "/screenshot.png");
		          try {
		               if(imagePath.exists()){
		                    imagePath.delete();
		               }
		               FileOutputStream fos = new FileOutputStream(imagePath);
		               // PNG is lossless, so the quality value of 100 has no effect on the output.
		               bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
		               fos.flush();
		               fos.close();
		          } catch (FileNotFoundException e) {
		               // Errors are only logged. The caller still goes on to share the path,
		               // whether or not the file was written.
		               Log.e("GREC", e.getMessage(), e);
		          } catch (IOException e) {
		               Log.e("GREC", e.getMessage(), e);
		          }
		}
		
		@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		private void setActionBarItems() {
	        // Add a share button to the action bar
	        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
	            final ActionBar actionBar = getActionBar();
	            actionBar.setDisplayOptions(actionBar.getDisplayOptions()
	                    | ActionBar.DISPLAY_SHOW_CUSTOM);
	            ImageView imageView = new ImageView(actionBar.getThemedContext());
	            imageView.setScaleType(ImageView.ScaleType.CENTER);
	            imageView.setImageResource(R.drawable.ic_menu_share_holo_light);
	            ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
	                    ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.RIGHT
	                            | Gravity.CENTER_VERTICAL);
	            // ActionBar.LayoutParams margins are in pixels, so the gap changes with screen
	            // density.
	            layoutParams.rightMargin = 40;
	            imageView.setLayoutParams(layoutParams);
	            actionBar.setCustomView(imageView);
	            
	            // The icon fades from opaque to transparent over 500 ms. REVERSE with INFINITE
	            // repeats then fades it back in, so one full blink takes 1000 ms.
	            Animation anim = new AlphaAnimation(1.0f, 0.0f);
	            anim.setDuration(500); //You can manage the blinking time with this parameter
	            anim.setInterpolator(new LinearInterpolator());
	            anim.setRepeatCount(Animation.INFINITE);
	            anim.setRepeatMode(Animation.REVERSE);
	            imageView.startAnimation(anim);

	            imageView.setOnClickListener(
	                    new View.OnClickListener(){
	@Override
	public void onClick(View v) {
		mAdView.setVisibility(View.GONE);
		mAppBrainBanner.setVisibility(View.GONE);
		Bitmap bm = takeScreenshot();
		saveBitmap(bm);
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		// Uri.fromFile hands the receiving app a file path on external storage.
		Uri screenshotUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/screenshot.png"));
		sharingIntent.setType("image/*");
		sharingIntent.putExtra(android.content.Intent.EXTRA_STREAM, screenshotUri);
		startActivity(Intent.createChooser(sharingIntent, "Share image using"));
		// startActivity returns at once, before the chooser appears, so the ads are shown again
		// right after the capture.
		mAdView.setVisibility(View.VISIBLE);
		mAppBrainBanner.setVisibility(View.VISIBLE);
	}
});
	        }
			
		}

}
