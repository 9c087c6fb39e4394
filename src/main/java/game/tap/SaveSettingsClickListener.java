/*
 * Applies the settings screen: the sync correction takes effect at once and is saved along with
 * the three checkbox options, then the save button is disabled.
 */
package game.tap;

import android.view.View;

import m.tap.settings.GameConfig;
import m.tap.settings.Prefs;

class SaveSettingsClickListener implements View.OnClickListener{
	final SettingsActivity act;
	
	SaveSettingsClickListener(SettingsActivity act){
		this.act = act;
	}
	
	@Override
	public void onClick(View v) {
		// Progress is shifted by 240, so a bar at 240 passes 0 to adjustmentStartPoint; the result
		// is subtracted from the default correction.
		int correction = GameConfig.defaultSongCorrection - act.adjustmentStartPoint(act.delayBar.getProgress()-240);
		// Setting the shared offset here makes MusicPlayer.getPosition() use it without a restart.
		AudioClock.sharedSyncOffset = correction;

		Prefs.saveSongCorrection(act, correction);
		Prefs.saveShowTracks(act, act.showTracksBox.isChecked());
		Prefs.saveUseVibrations(act, act.vibrationsBox.isChecked());
		Prefs.saveUseAutoShift(act, act.autoShiftBox.isChecked());
		act.saveButton.setEnabled(false);
	}
};
