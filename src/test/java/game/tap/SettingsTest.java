/*
 * Drives the settings screen under Robolectric: moving the delay slider rewrites the offset text,
 * any change enables the save button, saving disables it again and stores the correction, and a
 * newly built screen reads every saved value back.
 */
package game.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import m.tap.settings.Prefs;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Test
	public void savedSettingsTakeEffectAndReadBackOnReopening() {
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		// The slider starts at 240, which reads as 0 ms, so the offset shown is progress minus
		// 240: 210 gives -30 and 252 gives +12.
		assertEquals(240, settings.delayBar.getProgress());
		assertEquals("Offset value is 0 ms", settings.offsetText.getText().toString());
		assertFalse(settings.saveButton.isEnabled());

		settings.delayBar.setProgress(210);
		assertEquals("Offset value is -30 ms", settings.offsetText.getText().toString());
		settings.delayBar.setProgress(252);
		assertEquals("Offset value is +12 ms", settings.offsetText.getText().toString());
		assertTrue(settings.saveButton.isEnabled());
		// Each box, on its own, enables saving again.
		for (CheckBox box : new CheckBox[] { settings.showTracksBox, settings.vibrationsBox, settings.autoShiftBox }) {
			// Saving first leaves nothing unsaved, so each box click below is shown to enable
			// saving by itself.
			settings.saveButton.performClick();
			assertFalse(settings.saveButton.isEnabled());
			box.performClick();
			assertTrue(settings.saveButton.isEnabled());
		}
		settings.saveButton.performClick();
		assertFalse(settings.saveButton.isEnabled());
		// The default correction of 110 less the 12 ms on the slider.
		assertEquals(98, Prefs.getSongCorrection(settings));
		// The saved correction reaches AudioClock.sharedSyncOffset at once, without the screen
		// being reopened.
		assertEquals(98, AudioClock.sharedSyncOffset);

		// A second activity built from scratch can only get these values from the stored
		// preferences; each box was clicked once, and all three now read unchecked.
		SettingsActivity reopened = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		assertEquals(252, reopened.delayBar.getProgress());
		assertFalse(reopened.showTracksBox.isChecked());
		assertFalse(reopened.vibrationsBox.isChecked());
		assertFalse(reopened.autoShiftBox.isChecked());
		assertFalse(reopened.saveButton.isEnabled());
	}
}
