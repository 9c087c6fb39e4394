/*
 * Click handler for an admin control that shows a short "allowing all levels" toast on the given
 * activity.
 */
package game.tap;

import android.view.View;

class AllowLevelsClickListener implements View.OnClickListener{
	final HaxxorActivity act;
	
	AllowLevelsClickListener(HaxxorActivity act){
		this.act = act;
	}
	
	@Override
	public void onClick(View v) {
		Toaster.showShortToast("ADMIN: Allowing all levels..", act);
	}
};
