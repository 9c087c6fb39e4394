/*
 * Reloads the high-score list with loadScores(true) and relabels the reload button.
 */
package game.tap;

import android.view.View;

class ReloadTopClickListener implements View.OnClickListener{
	final HighScoreActivity act;
	
	ReloadTopClickListener(HighScoreActivity act){
		this.act = act;
	}
	
	@Override
	public void onClick(View v) {
			act.loadScores(true);
			act.reloadButton.setText("Reload Top 1000");
	}
};
