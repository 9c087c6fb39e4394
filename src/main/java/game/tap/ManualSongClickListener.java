/*
 * Opens a song folder the user picked: the spinner's selection is validated as a DirectorySong.
 * The song menu starts only when validation passes, with the "song" and "manual" extras that
 * GameInstance reads.
 */
package game.tap;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import m.tap.song.DirectorySong;

class ManualSongClickListener implements View.OnClickListener{
	final ManualActivity act;
	
	ManualSongClickListener(ManualActivity act){
		this.act = act;
	}
	
	@Override
	public void onClick(View v) {
		Spinner s = (Spinner)act.findViewById(R.id.manual_spinner);
		String choice = s.getSelectedItem().toString();
		Intent i = new Intent(v.getContext(), SongMenuActivity.class);
		String error = (new DirectorySong(choice)).getValidationError();
		// A non-empty message means the folder cannot be loaded; the message is shown and nothing
		// is started.
		if (!error.equals("")) {
			Toaster.showLongToast("Could not load song:\n" + error, act);
		} else {
			i.putExtra("song", choice);
			i.putExtra("manual", "yes");
			act.startActivityForResult(i, 55);
		}
	}
};
