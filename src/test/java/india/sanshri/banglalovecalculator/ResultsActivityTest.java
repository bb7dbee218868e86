/*
 * Tests the results screen, opening ResultsActivity either from a hand-built intent or from the
 * intent MainActivity really starts. They check the names, sentence, meter text and indicator
 * image for each FLAMES letter, and the defaults when no letter is given. They also cover the
 * screenshot share flow through the action bar's custom view, the blinking share icon, and the ad
 * views and ad SDK calls made by both screens.
 */
package india.sanshri.banglalovecalculator;

import static india.sanshri.banglalovecalculator.MainActivityTest.fontOf;
import static india.sanshri.banglalovecalculator.MainActivityTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.appbrain.AppBrainBanner;
import com.google.ads.AdView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ResultsActivityTest {

	private static ResultsActivity open(Intent intent) {
		return Robolectric.buildActivity(ResultsActivity.class, intent).setup().get();
	}

	/**
	 * Goes through MainActivityTest.typeNames, so the extras are exactly what MainActivity sends
	 * rather than hand-written ones.
	 */
	private static ResultsActivity openFromMain(String first, String second) {
		return open(shadowOf(MainActivityTest.typeNames(first, second)).getNextStartedActivity());
	}

	private static String text(ResultsActivity results, int id) {
		return ((TextView) results.findViewById(id)).getText().toString();
	}

	@Test
	public void showsNamesSentenceAndMeterForEachLetter() {
		// These are parallel arrays by index: for example 'E' at index 4 expects per5 and the
		// enemy drawable.
		char[] letters = { 'F', 'L', 'A', 'M', 'E', 'S' };
		int[] meters = { R.string.per1, R.string.per2, R.string.per3, R.string.per4, R.string.per5, R.string.per6 };
		int[] images = { R.drawable.friend, R.drawable.love, R.drawable.affection, R.drawable.marriage,
				R.drawable.enemy, R.drawable.sister };
		for (int n = 0; n < letters.length; n++) {
			String sentence = MainActivity.determineFlameType(String.valueOf(letters[n]));
			ResultsActivity results = open(new Intent().putExtra("first_name", "Ram").putExtra("second_name", "Sita")
					.putExtra("couple_result", sentence).putExtra("whichImage", letters[n]));
			assertEquals("Ram", text(results, R.id.name_first));
			assertEquals("Sita", text(results, R.id.name_second));
			assertEquals(sentence, text(results, R.id.desc));
			assertEquals(results.getString(meters[n]), text(results, R.id.love_meter));
			ImageView indicator = results.findViewById(R.id.indicator);
			// The shadow records which resource the drawable was loaded from, which identifies the
			// picture.
			assertEquals(images[n], shadowOf(indicator.getDrawable()).getCreatedFromResId());
		}

		// With no letter and no names, the meter keeps its "Love meter" text in bold font23, and
		// the indicator has no image but still runs anim.
		ResultsActivity noLetter = open(new Intent().putExtra("couple_result", "x"));
		TextView meter = noLetter.findViewById(R.id.love_meter);
		assertEquals("Love meter", meter.getText().toString());
		assertEquals(Typeface.BOLD, meter.getTypeface().getStyle());
		assertEquals("font/font23.ttf", fontOf(meter));
		ImageView indicator = noLetter.findViewById(R.id.indicator);
		assertNull(indicator.getDrawable());
		idle(100);
		assertEquals(noLetter.anim, shadowOf(indicator).getAnimations().get(0));
	}

	@Test
	public void shareSavesScreenshotAndOffersIt() {
		ResultsActivity results = openFromMain("Ram", "Sita");
		File file = new File(Environment.getExternalStorageDirectory(), "screenshot.png");
		// The file is deleted first, so a non-zero length proves this click wrote it.
		file.delete();

		// The share button is the action bar's custom view, not a menu item.
		results.getActionBar().getCustomView().performClick();

		assertTrue(file.length() > 0);
		Intent chooser = shadowOf(results).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share image using", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
		// Both ad views are expected to be visible once the share has run.
		assertEquals(View.VISIBLE, results.findViewById(R.id.adView).getVisibility());
		assertEquals(View.VISIBLE, results.findViewById(R.id.adView1).getVisibility());
	}

	@Test
	public void shareIconBlinks() {
		ResultsActivity results = openFromMain("Ram", "Sita");
		// At 2000 ms the blink has started and has not ended, since its repeat count is infinite.
		Animation blink = results.getActionBar().getCustomView().getAnimation();
		idle(2000);
		assertTrue(blink.hasStarted());
		assertFalse(blink.hasEnded());
		assertEquals(Animation.INFINITE, blink.getRepeatCount());
	}

	@Test
	public void adStandInsRunOnBothScreens() {
		ResultsActivity results = openFromMain("Ram", "Sita");
		// openFromMain creates both activities, and exactly two initApp entries are expected, one
		// from each screen.
		assertEquals(2, ShadowLog.getLogsForTag("AppBrain").stream().filter(l -> l.msg.startsWith("initApp")).count());
		assertTrue(ShadowLog.getLogsForTag("AdView").stream().anyMatch(l -> l.msg.startsWith("loadAd")));
		assertTrue(results.findViewById(R.id.adView) instanceof AdView);
		assertTrue(results.findViewById(R.id.adView1) instanceof AppBrainBanner);
	}
}
