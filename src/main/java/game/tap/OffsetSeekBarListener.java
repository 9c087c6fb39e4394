/*
 * Keeps the settings screen's offset label in step with the seek bar and enables its save button
 * on every change, whether by user or code.
 */
package game.tap;

import android.widget.SeekBar;

class OffsetSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final SettingsActivity settingsActivity;

	OffsetSeekBarListener(SettingsActivity settingsActivity) {
		this.settingsActivity = settingsActivity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Progress is shifted down by 240, so progress 0 shows -240 and progress 240 shows 0.
		settingsActivity.offsetText.setText("Offset value is " + settingsActivity.formatOffset(progress - 240));
		settingsActivity.saveButton.setEnabled(true);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}
}
