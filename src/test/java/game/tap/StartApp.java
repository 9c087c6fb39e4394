/*
 * Starts a local high-score server process, builds the main activity and prints each start-screen
 * view's resource name and text. The server is destroyed in the finally block even when building
 * the activity throws.
 */
package game.tap;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app on the phone, Robolectric, and prints what the start screen shows. Not part of
 * the test run: the README's start command runs it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Phone.setUp();
		Process server = Phone.startServer();
		try {
			TapMainActivity main = Robolectric.buildActivity(TapMainActivity.class).setup().get();
			System.out.println("High-score stand-in at " + m.tap.highscore.HighscoreApi.baseUrl);
			System.out.println("Start screen:");
			// Every id here is cast to TextView, so each must name a TextView or a subclass such
			// as Button.
			int[] views = { R.id.infoText1, R.id.infoText2, R.id.playbtn, R.id.settings, R.id.main_about, R.id.main_instructions };
			for (int id : views)
				System.out.println("  " + main.getResources().getResourceEntryName(id) + ": " + ((TextView) main.findViewById(id)).getText());
		} finally {
			server.destroy();
		}
	}
}
