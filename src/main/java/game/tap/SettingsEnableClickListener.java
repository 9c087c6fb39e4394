package game.tap;

import android.view.View;

/**
 * Enables the settings screen's save button when its view is clicked, marking that there are
 * changes to save.
 */
class SettingsEnableClickListener implements View.OnClickListener {
	final SettingsActivity settingsActivity;

	SettingsEnableClickListener(SettingsActivity settingsActivity) {
		this.settingsActivity = settingsActivity;
	}

	@Override
	public void onClick(View v) {
		settingsActivity.saveButton.setEnabled(true);
	}
}
