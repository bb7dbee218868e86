/*
 * Tests the app's first screen by driving a real MainActivity under Robolectric. They check the
 * launcher entry, the header styling, the pulsing go button, the options menu, the intent handed
 * to ResultsActivity, the toasts for rejected names, the FLAMES letter for many pairs, and the
 * back-press exit. The helpers idle, fontOf and typeNames are static and package-visible so
 * ResultsActivityTest can reuse them.
 */
package india.sanshri.banglalovecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTypeface;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Moves the main looper's fake clock forward by millis and runs every posted task and
	 * animation frame that falls due in that span.
	 */
	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * For a typeface made from an asset, the recorded family name is the asset path, so callers
	 * compare it with font/font23.ttf.
	 */
	static String fontOf(TextView view) {
		return ((ShadowTypeface) Shadow.extract(view.getTypeface())).getFontDescription().getFamilyName();
	}

	/**
	 * Builds a fresh activity through create, start and resume, then fills both fields and clicks
	 * go. Callers then read either the next started intent or the toast count.
	 */
	static MainActivity typeNames(String first, String second) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((EditText) main.findViewById(R.id.edit_name1)).setText(first);
		((EditText) main.findViewById(R.id.edit_name2)).setText(second);
		main.findViewById(R.id.go_result).performClick();
		return main;
	}

	@Test
	public void launchShowsHeaderAndPulsesGoButtonWhileInFront() {
		Context context = RuntimeEnvironment.getApplication();
		// The launcher intent comes from the manifest, so this checks that MainActivity is the
		// app's entry point.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

		// Built from the real launch intent, so the activity sees what a home-screen tap would
		// give it.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
		MainActivity main = controller.get();
		TextView header = main.findViewById(R.id.header);
		assertEquals(main.getString(R.string.mtext), header.getText().toString());
		assertEquals(Color.MAGENTA, header.getCurrentTextColor());
		assertEquals(Typeface.BOLD, header.getTypeface().getStyle());
		assertEquals("font/font23.ttf", fontOf(header));
		assertTrue(main.findViewById(R.id.edit_name1) instanceof EditText);
		assertTrue(main.findViewById(R.id.edit_name2) instanceof EditText);

		View go = main.findViewById(R.id.go_result);
		// At 100 ms one animation, the activity's anim, has run on go; by 1100 ms a second has
		// started, so the pulse repeats.
		idle(100);
		assertEquals(1, shadowOf(go).getAnimations().size());
		assertEquals(main.anim, shadowOf(go).getAnimations().get(0));
		idle(1000);
		assertEquals(2, shadowOf(go).getAnimations().size());
		// After pause, 3000 more ms add no animation, so the pulse only runs while the activity is
		// in front.
		controller.pause();
		idle(3000);
		assertEquals(2, shadowOf(go).getAnimations().size());
	}

	@Test
	public void optionsMenuHoldsSettings() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// RoboMenu is an in-memory Menu, so the menu resource can be checked without an action
		// bar.
		Menu menu = new RoboMenu(main);
		assertTrue(main.onCreateOptionsMenu(menu));
		assertEquals(main.getString(R.string.action_settings), menu.findItem(R.id.action_settings).getTitle());
	}

	@Test
	public void goStartsResultsWithNamesSentenceAndLetter() {
		MainActivity main = typeNames("Ram", "Sita");
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(ResultsActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("Ram", next.getStringExtra("first_name"));
		assertEquals("Sita", next.getStringExtra("second_name"));
		assertEquals("You both will only end up in Friendship", next.getStringExtra("couple_result"));
		// The default 'n' would show up here if the letter extra were missing.
		assertEquals('F', next.getCharExtra("whichImage", 'n'));
	}

	@Test
	public void shortEmptyOrEqualNamesGiveToastAndStartNothing() {
		// The rows cover a name that is too short after trimming ("  Al  " becomes "Al"), an empty
		// first name, and two names that match ignoring case.
		String[][] rejected = { { "  Al  ", "Sita" }, { "", "Sita" }, { "Ram", "rAM" } };
		for (String[] names : rejected) {
			// The toast count is global across iterations, so each row expects exactly one more
			// toast than before.
			int toasts = ShadowToast.shownToastCount();
			MainActivity main = typeNames(names[0], names[1]);
			assertEquals(names[0] + "/" + names[1], toasts + 1, ShadowToast.shownToastCount());
			assertNull(shadowOf(main).getNextStartedActivity());
		}
	}

	@Test
	public void flamesLetterForEachOutcome() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Object[][] pairs = { { "RAM", "SITA", 'F' }, { "Christopher", "Nisha", 'L' }, { "Karan", "Pooja", 'A' },
				{ "Rahul", "Priya", 'M' }, { "Anil", "Rani", 'E' }, { "Ishaan", "Nisha", 'S' },
				{ "Anil", "Sunil", 'F' }, { "Elizabeth", "Subramanian", 'F' } };
		for (Object[] pair : pairs) {
			// mShowWhichImage is static and set as a side effect of this call, so it must be read
			// before the next pair.
			String sentence = main.getResultForCouple((String) pair[0], (String) pair[1]);
			assertEquals(pair[0] + " and " + pair[1], pair[2], MainActivity.mShowWhichImage);
			// The sentence must be the one determineFlameType gives for the same letter, so letter
			// and text cannot disagree.
			assertEquals(MainActivity.determineFlameType(String.valueOf(pair[2])), sentence);
		}
	}

	@Test
	public void backAsksForInterstitialThenFinishes() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.onBackPressed();
		// The interstitial request is seen only through its AppBrain log entry.
		assertTrue(ShadowLog.getLogsForTag("AppBrain").stream().anyMatch(l -> l.msg.startsWith("showInterstitial")));
		assertTrue(main.isFinishing());
	}
}
