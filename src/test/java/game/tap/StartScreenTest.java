/*
 * Robolectric tests of the start screen and the screens it leads to. They check that the tip shown
 * comes from GameConfig, that each button starts the expected activity, and that a touch on the
 * about text opens HaxxorActivity, whose clear button wipes saved settings.
 */
package game.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import m.tap.settings.GameConfig;
import m.tap.settings.Prefs;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

	@Before
	public void setUp() {
		Phone.setUp();
	}

	@Test
	public void startScreenShowsATipAndOpensEachScreen() {
		TapMainActivity main = Robolectric.buildActivity(TapMainActivity.class).setup().get();
		// The two info lines joined with "!!!" must equal one whole entry of
		// GameConfig.tipMessages, so each tip holds both lines in one string split at "!!!".
		String tip = ((TextView) main.findViewById(R.id.infoText1)).getText() + "!!!" + ((TextView) main.findViewById(R.id.infoText2)).getText();
		assertTrue(tip, Arrays.asList(GameConfig.tipMessages).contains(tip));

		int[] buttons = { R.id.playbtn, R.id.settings, R.id.main_about, R.id.main_instructions };
		Class[] screens = { ChooseSongActivity.class, SettingsActivity.class, AboutActivity.class, InstructionsActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			main.findViewById(buttons[i]).performClick();
			// getNextStartedActivity takes the intent off Robolectric's queue, so each pass of the
			// loop sees only what its own click started.
			Intent started = shadowOf(main).getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
			// Building the started screen with the intent it was sent checks that it can set up
			// from what the start screen passes.
			Robolectric.buildActivity(screens[i], started).setup();
		}
	}

	@Test
	public void touchOnAboutOpensTheAdminScreenWhoseClearWipesSettings() {
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		// A single ACTION_DOWN at (5, 5), with no matching up event, is enough to open the admin
		// screen.
		about.findViewById(R.id.about_text).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		Intent started = shadowOf(about).getNextStartedActivity();
		assertEquals(HaxxorActivity.class.getName(), started.getComponent().getClassName());

		HaxxorActivity admin = Robolectric.buildActivity(HaxxorActivity.class, started).setup().get();
		Prefs.saveNick(admin, "tapper");
		admin.findViewById(R.id.haxxor_clear).performClick();
		// After clear, the nick reads "my name", the value Prefs gives once the saved nick is
		// gone.
		assertEquals("my name", Prefs.getNick(admin));
	}
}
