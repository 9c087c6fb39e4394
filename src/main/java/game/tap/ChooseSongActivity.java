/*
 * Shows the song choice layout and gives each of its six buttons a listener of its own, each built
 * with this activity.
 */
package game.tap;

import android.app.Activity;
import android.os.Bundle;

/**
 * Lists the built-in songs and the way to custom songs.
 */
public class ChooseSongActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choosesong);

		findViewById(R.id.choose_techno).setOnClickListener(new ChooseTechnoClickListener(this));
		findViewById(R.id.choose_second).setOnClickListener(new ChooseSecondSongClickListener(this));
		findViewById(R.id.choose_muscle).setOnClickListener(new ChooseMuscleClickListener(this));
		findViewById(R.id.choose_struggle).setOnClickListener(new ChooseStruggleClickListener(this));
		findViewById(R.id.choose_bush).setOnClickListener(new ChooseBushClickListener(this));
		// The manual button has a listener of its own; each of the five above picks one built-in
		// song, and in the play tests each opens that song's SongMenuActivity.
		findViewById(R.id.choose_manual).setOnClickListener(new ManualClickListener(this));
	}
}
