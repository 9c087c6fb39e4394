/*
 * Re-enables the settings save button on any click; SaveSettingsClickListener disables it again
 * after saving.
 */
package game.tap;

import android.view.View;

class EnableSaveClickListener implements View.OnClickListener{
	final SettingsActivity act;
	
	EnableSaveClickListener(SettingsActivity act){
		this.act = act;
	}
	
	@Override
	public void onClick(View v) {
		act.saveButton.setEnabled(true);
	}
};
