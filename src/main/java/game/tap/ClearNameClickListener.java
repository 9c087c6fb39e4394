/*
 * Empties the high-score name field on tap, but only while it holds the placeholder "my name"; a
 * name the user has typed is left alone.
 */
package game.tap;

import android.view.View;

class ClearNameClickListener implements View.OnClickListener{
	final GiveHighScoreActivity act;
	
	ClearNameClickListener(GiveHighScoreActivity act){
		this.act = act;
	}
	
	@Override
	public void onClick(View v) {
		if (act.nameField.getText().toString().equals("my name"))
			act.nameField.setText("");
	}
};
