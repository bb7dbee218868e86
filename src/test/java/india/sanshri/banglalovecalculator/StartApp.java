/*
 * Runs the app from the command line without a device, then prints either the toast or the result
 * screen's names, sentence and meter. Each activity is opened from the class named in its intent,
 * so the flow follows the manifest and MainActivity rather than naming the screens.
 */
package india.sanshri.banglalovecalculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: opens the manifest's launcher activity, types -Dfirst and -Dsecond, taps go_result
 * and prints the toast, or else what the started screen shows.
 * mvn -q test -Dtest=StartApp -Dfirst=Ram -Dsecond=Sita
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity main = open(launch);
		((EditText) main.findViewById(R.id.edit_name1)).setText(System.getProperty("first", ""));
		((EditText) main.findViewById(R.id.edit_name2)).setText(System.getProperty("second", ""));
		main.findViewById(R.id.go_result).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		// No started activity means the names were rejected, so the latest toast is the only
		// output.
		if (next == null) {
			System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
			return;
		}
		Activity results = open(next);
		System.out.println(text(results, R.id.name_first) + " and " + text(results, R.id.name_second));
		System.out.println(text(results, R.id.desc));
		System.out.println(text(results, R.id.love_meter));
	}

	private static Activity open(Intent intent) throws ClassNotFoundException {
		// asSubclass throws ClassCastException if the intent names a class that is not an
		// Activity.
		Class<? extends Activity> type =
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static CharSequence text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText();
	}
}
