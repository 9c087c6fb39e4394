/*
 * Sends the entered name and score in a background SendScoreTask that allows 3 retries. It
 * disables the send button so a second tap cannot start a parallel send, and saves the name as the
 * nick.
 */
package game.tap;

import android.view.View;
import android.widget.Toast;

import m.tap.settings.Prefs;

class SendScoreClickListener implements View.OnClickListener{
	final GiveHighScoreActivity act;
	
	SendScoreClickListener(GiveHighScoreActivity act){
		this.act = act;
	}
	
	@Override
	public void onClick(View v) {
	    new SendScoreTask(act, act.songName, act.nameField.getText().toString(), 3).execute();
	    act.sendButton.setEnabled(false);
	    Toast.makeText(act, "Sending..", Toast.LENGTH_SHORT).show();
	    Prefs.saveNick(act, act.nameField.getText().toString());
	}
};
