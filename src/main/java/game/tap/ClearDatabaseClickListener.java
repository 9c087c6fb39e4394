/*
 * Click handler for an admin control that shows a short toast, then clears the app's stored
 * preferences through Prefs.
 */
package game.tap;

import android.view.View;

import m.tap.settings.Prefs;

class ClearDatabaseClickListener implements View.OnClickListener{
	final HaxxorActivity act;
	
	ClearDatabaseClickListener(HaxxorActivity act){
		this.act = act;
	}
	
	@Override
	public void onClick(View v) {
		Toaster.showShortToast("ADMIN: Clearing database..", act);
		Prefs.clearPrefs(act);
	}
};
