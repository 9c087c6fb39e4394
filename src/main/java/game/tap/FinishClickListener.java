/*
 * Closes the high-score entry screen on click by finishing its activity.
 */
package game.tap;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final GiveHighScoreActivity act;
	
	FinishClickListener(GiveHighScoreActivity act){
		this.act = act;
	}
	
	@Override
	public void onClick(View v) {
		act.finish();
	}
}
