/*
 * Shows and edits the audio correction and three switches. onCreate copies the saved values from
 * Prefs into the widgets, then hands the slider, the boxes and the save button to their listeners.
 * SaveSettingsClickListener writes the values back. formatOffset renders a value as signed
 * milliseconds.
 */
package game.tap;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import m.tap.settings.GameConfig;
import m.tap.settings.Prefs;

/**
 * Audio offset slider and the game switches. Slider progress 240 means no change.
 */
public class SettingsActivity extends Activity {

	SeekBar delayBar;
	TextView offsetText;
	CheckBox showTracksBox;
	CheckBox vibrationsBox;
	CheckBox autoShiftBox;
	Button saveButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);

		delayBar = (SeekBar) findViewById(R.id.delayBar);
		offsetText = (TextView) findViewById(R.id.offsetText);
		showTracksBox = (CheckBox) findViewById(R.id.showTracksBox);
		vibrationsBox = (CheckBox) findViewById(R.id.vibrationsBox);
		autoShiftBox = (CheckBox) findViewById(R.id.autoShiftBox);
		saveButton = (Button) findViewById(R.id.saveButton);

		// Attached before the setProgress below so that the listener sees it. A saved correction
		// 30 above the default puts the slider at 240 + default − (default + 30) = 210.
		delayBar.setOnSeekBarChangeListener(new OffsetSeekBarListener(this));
		// The inverse of what SaveSettingsClickListener saves.
		delayBar.setProgress(240 + GameConfig.defaultSongCorrection - Prefs.getSongCorrection(this));
		showTracksBox.setChecked(Prefs.getShowTracks(this));
		vibrationsBox.setChecked(Prefs.getUseVibrations(this));
		autoShiftBox.setChecked(Prefs.getUseAutoShift(this));

		showTracksBox.setOnClickListener(new SettingsEnableClickListener(this));
		vibrationsBox.setOnClickListener(new SettingsEnableAltClickListener(this));
		autoShiftBox.setOnClickListener(new EnableSaveClickListener(this));
		saveButton.setOnClickListener(new SaveSettingsClickListener(this));
		// Setting the progress above enabled it through the slider's listener.
		saveButton.setEnabled(false);
	}

	int adjustmentStartPoint(int offset) {
		return offset;
	}

	/**
	 * Positive values get an explicit plus: 12 → "+12 ms", 0 → "0 ms", −5 → "-5 ms".
	 */
	String formatOffset(int offset) {
		return (offset > 0 ? "+" : "") + offset + " ms";
	}
}
