package india.sanshri.banglalovecalculator;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.appbrain.AppBrain;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.ArrayList;

/**
 * Hands the two names to a FLAMES count and opens ResultsActivity with the outcome.
 */
public class MainActivity extends Activity {

	EditText mName1, mName2;
	TextView maintext;
	Typeface tf;
	/**
	 * Written as a side effect of determineFlameType and read by the click listener right after
	 * that call, so it holds the letter of the latest result.
	 */
	static char mShowWhichImage;
	ImageView mFindResult;
	Intent i;
	Animation anim = null;
	protected static final int ANIMATION = 100;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		AppBrain.addTestDevice("YOUR_TEST_DEVICE_ID");
		AppBrain.initApp(this);
		maintext = (TextView) findViewById(R.id.header);
		tf = Typeface.createFromAsset(getAssets(), "font/font23.ttf");
		maintext.setTypeface(tf, Typeface.BOLD);
		maintext.setTextColor(Color.MAGENTA);
        maintext.setText(getResources().getString(R.string.mtext));
        anim = AnimationUtils.loadAnimation(this, R.anim.magnify);
		mFindResult = (ImageView) findViewById(R.id.go_result);
		mName1 = (EditText) findViewById(R.id.edit_name1);
		mName2 = (EditText) findViewById(R.id.edit_name2);
		
		mFindResult.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Cancel the pending pulse so it does not restart the animation this click begins;
				// the pulse starts again from onResume when this activity comes back to the front.
				mHandler.removeMessages(ANIMATION);
				v.startAnimation(anim);
				// A null result means the names were rejected and a toast is already showing, so
				// nothing is launched.
				String result=getResultForCouple(mName1.getText().toString(),mName2.getText().toString());
				if(result!=null){
					i = new Intent();
					i.setClass(MainActivity.this, ResultsActivity.class);
					// These extra keys, and the char type of "whichImage", must match what
					// ResultsActivity reads.
					i.putExtra("first_name", mName1.getText().toString());
					i.putExtra("second_name", mName2.getText().toString());
					i.putExtra("couple_result", result);
					i.putExtra("whichImage", mShowWhichImage);
					startActivity(i);
				}
			}
		});
		
		AdRequest adRequest = new AdRequest();
		AdView adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		adView.loadAd(adRequest);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	/**
	 * Returns a FLAMES sentence. Returns null after a toast when either trimmed name is under 3
	 * characters or the two are equal ignoring case. For example, "RAM" and "SITA" share only A,
	 * so common is 2, the uncommon count is 5 and the result is F.
	 */
	public String getResultForCouple(String name_one, String name_two) {
		name_one = name_one.trim();
		name_two = name_two.trim();
		if (!"".equals(name_one) && !"".equals(name_two) && name_one.length()>=3 && name_two.length()>=3) {
            StringBuffer str_name_one = new StringBuffer(name_one);
			StringBuffer str_name_two = new StringBuffer(name_two);
			ArrayList<String> flamesArrayList = new ArrayList<String>();
			int common = 0;

			System.out.println("Name 1: " + str_name_one.toString());
			System.out.println("Name 2: " + str_name_two.toString());

			/*
			 * Make sure that both inputs are upper case.
			 */
			str_name_one.replace(0, str_name_one.length(), str_name_one
					.toString().toUpperCase());
			str_name_two.replace(0, str_name_two.length(), str_name_two
					.toString().toUpperCase());

			/*
			 * First, deal with the corner case where both users enters the same
			 * name.
			 */
			if (name_one.equalsIgnoreCase(name_two)) {
				Toast.makeText(this, "Please enter valid names.", Toast.LENGTH_LONG)
						.show();
				return null;
			}

			/*
			 * Remove all the common characters in both names. Each time a common
			 * character is found it is replaced with a '1' character rather
			 * than removing it and adjusting indices.
			 */
			for (int i = 0; i < str_name_one.length(); i++) {
				// Once a letter is marked it is skipped, so each letter of the first name cancels
				// at most one letter of the second, and repeated letters cancel only in pairs. A
				// '1' typed in a name is never counted as common. Inner spaces count as letters.
				for (int j = 0; j < str_name_two.length(); j++) {
					if (str_name_one.charAt(i) != '1'
							&& str_name_two.charAt(j) != '1') {
						if (str_name_one.charAt(i) == str_name_two.charAt(j)) {
							str_name_one.replace(i, i + 1, "1");
							str_name_two.replace(j, j + 1, "1");

							// Keep track of how many common characters were
							// found.
							common += 2;
						}
					}
				}
			}

			// The number of uncommon letters is the length of both words minus
			// the number of common characters.
			int uncommonCount = (name_one.length() + name_two.length())
					- common;

			// Add the six characters in the word FLAMES to an array list.
			flamesArrayList.add("F");
			flamesArrayList.add("L");
			flamesArrayList.add("A");
			flamesArrayList.add("M");
			flamesArrayList.add("E");
			flamesArrayList.add("S");

			// The ArrayList represents a circular FLAMES. Starting from the
			// first element, we have to keep on removing every nth element.
			for (int i = flamesArrayList.size(); i > 1; i--) {
				// n is the number of uncommon characters mod i.
					
				int n = uncommonCount % i;
				// k is how many elements follow the one about to be removed. The loop below moves
				// them to the front so the next count starts just after the removed element. With
				// a count of 5, E is removed from FLAMES and k=1 moves S to the front, giving
				// SFLAM. After each add(j, ...) the size has grown by one, so size-k still points
				// at that same element.
				int k = flamesArrayList.size() - n;
				// Case 1: if the value of n is 0, then we know that we must
				// remove the last element.
				if (n == 0) {
					// n == 0 means the count ends on the last element. Here k equals the old size,
					// so the rotation breaks at once and counting restarts at the front. An
					// uncommon count of 0, as with "ABC" and "CBA", takes this branch every round
					// and leaves F.
					flamesArrayList.remove(flamesArrayList.size() - 1);
				}
				// Case 2: otherwise the nth element is removed.
				else {
					flamesArrayList.remove(n - 1);
				}

				/*
				 * When we are removing items from an array list, the items do
				 * not rotate around in a circle. Therefore, we have to
				 * implement the index rollover whenever it occurs. We must
				 * account for the rolled over elements.
				 */
				for (int j = 0; 0 < k; j++) {

					/*
					 * The second conditional is there so that we wont have to
					 * move an element when the list is already rolled back to
					 * the original place.
					 */
					if (k >= flamesArrayList.size()) {
						// When k is at least the new size, the removed element was the first one
						// and the list already starts at the right place.
						break;
					}

					// Move the rolled over element to the front of the list.
					flamesArrayList.add(j, flamesArrayList.get(flamesArrayList
							.size()
							- k));
					// Remove the element from its old position.
					flamesArrayList.remove(flamesArrayList.size()
							- k);
					
					// Decrement k, the count still to move, so that the loop,
					// which runs until k is 0, will roll all the
					// elements that are rolled over back to where they're
					// supposed to be.
					k--;
				}
			}
			
			// If we have come to this point in the code, then it means that we
			// have only one letter left in the list. So we can use the get
			// command.
			return determineFlameType(flamesArrayList.get(0));
		} else {
			Toast.makeText(this, "Please enter valid names",
					Toast.LENGTH_LONG).show();
			return null;
		}
	}
	
	/**
	 * Maps F, L, A, M, E or S to its sentence; any other letter gives null. The caller relies on
	 * the letter being stored in mShowWhichImage.
	 */
	public static String determineFlameType(String letter) {
		String flameResult=null;
		switch (letter.charAt(0)) {
		case 'F':
			flameResult="You both will only end up in Friendship";
			break;
		case 'L':
			flameResult="You both will be Lovers";
			break;
		case 'A':
			flameResult="Your relationship will end up in Affection";
			break;
		case 'M':
			flameResult="Congrats! You both will get married";
			break;
		case 'E':
			flameResult="Sorry! He/She will become your Enemy";
			break;
		case 'S':
			flameResult="Oh god! He/She is your Sibling";
			break;
		}
		mShowWhichImage=letter.charAt(0);
		return flameResult;
	}
	@Override
	protected void onResume() {
	    super.onResume();
	    if (mHandler != null) 
	    {
	    	mHandler.sendEmptyMessageDelayed(ANIMATION, 100);
	    }
	}
	
	@Override
	protected void onPause() {
	    super.onPause();
	    if (mHandler != null)
	    {
	        mHandler.removeMessages(ANIMATION);
	    }
	}
	
	/**
	 * Each ANIMATION message reposts itself every 1000 ms. onResume starts it after 100 ms and
	 * onPause removes it, so the pulse runs only while this activity is in front.
	 */
	Handler mHandler = new Handler()
		{
	        @Override
	        public void handleMessage(Message msg) 
	        {
	            switch (msg.what)
	            {	          
	            	case ANIMATION:
	                mFindResult.startAnimation(anim);                
	                mHandler.sendEmptyMessageDelayed(ANIMATION, 1000);
	                break;
	            }
	        }
		};
		
		@Override
		public void onBackPressed() {
			AppBrain.getAds().showInterstitial(this);
			finish();
		}
}
