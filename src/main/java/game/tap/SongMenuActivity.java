/*
 * Shows the menu for one song, built from the "song" and "manual" extras, and launches play and
 * high score screens through listeners that read songName and displayName from this activity.
 * Results form a chain: an OK result from a ranked game (request 55 or 100) opens
 * GiveHighScoreActivity with the game's result extras. An OK result from that post (request 60)
 * then opens HighScoreActivity for the list it names. Custom songs lose the normal high score
 * button and get a plain Play label. When isLocked() is false, the whole hard section is hidden.
 */
package game.tap;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import m.tap.song.Song;

public class SongMenuActivity extends Activity {

	Button playNormalButton;
	Button practiceButton;
	Button playHardButton;
	Button highScoreHardButton;
	Button highScoreNormalButton;
	TextView songNameView;
	TextView infoView;
	String songName;
	String displayName;
	ImageView logoView;
	TextView hardTitleView;

	private Song song;

	/**
	 * Must run after onCreate has found the buttons; each listener is attached to a field that is
	 * null until then.
	 */
	private void setupButtonListeners() {
		playNormalButton.setOnClickListener(new PlayNormalClickListener(this));
		practiceButton.setOnClickListener(new PracticeClickListener(this));
		playHardButton.setOnClickListener(new PlayHardClickListener(this));
		highScoreHardButton.setOnClickListener(new HighScoreHardClickListener(this));
		highScoreNormalButton.setOnClickListener(new HighScoreNormalClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		System.gc();
		// Only OK results are acted on, so a cancelled game or post screen returns here with no
		// follow-up screen.
		if (resultCode == RESULT_OK) {
			if (requestCode == 60) {
				boolean success = data.getBooleanExtra("success", false);
				if(success) {
					// Give the new results
					Intent highscoreIntent = new Intent(this, HighScoreActivity.class);
					String songid = data.getStringExtra("song");
					String list   = data.getStringExtra("highscoreList");
					highscoreIntent.putExtra("song", songid);
					highscoreIntent.putExtra("highscoreList", list);
					// Inside this branch success is true, so hideinfo is always passed as true.
					highscoreIntent.putExtra("hideinfo", data.getBooleanExtra("success", false));
					startActivityForResult(highscoreIntent, 70);
				} else {
					Toast.makeText(this, "Could not contact server :(", Toast.LENGTH_SHORT).show();
				}
			} else if (requestCode == 55 || requestCode == 100) {
				// Post your best score
				Intent scoreIntent = new Intent(this, GiveHighScoreActivity.class);
				// fillIn copies the game's result extras into this intent so the score data
				// reaches GiveHighScoreActivity; with flags 0 the component set above is kept.
				scoreIntent.fillIn(data, 0);
				// Request 55 comes from a normal ranked game and maps to "std"; 100 comes from a
				// hard game and maps to "hard".
				scoreIntent.putExtra("highscoreList", requestCode == 55 ? "std" : "hard");
				startActivityForResult(scoreIntent, 60);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.specificsongmenu);

		// The "manual" extra is present only when the caller set it and may be null here.
		song = Song.createSong(getIntent().getStringExtra("song"), getIntent().getStringExtra("manual"));
		// The display name is the high score key. songName is the raw extra passed to the game.
		displayName = song.getDisplayName();
		// Must be set before setupButtonListeners, because the play listeners read this field when
		// clicked.
		songName = getIntent().getStringExtra("song");

		playNormalButton = (Button) findViewById(R.id.ssm_play_normal);
		hardTitleView = (TextView) findViewById(R.id.ssm_hard_title);
		playHardButton   = (Button) findViewById(R.id.ssm_play_hard);
		practiceButton   = (Button) findViewById(R.id.ssm_practice);
		highScoreNormalButton = (Button) findViewById(R.id.ssm_highscore_normal);
		highScoreHardButton   = (Button) findViewById(R.id.ssm_highscore_hard);
		songNameView = (TextView) findViewById(R.id.ssm_songname);
		logoView = (ImageView) findViewById(R.id.ssm_logo);
		infoView = (TextView) findViewById(R.id.ssm_info);

		infoView.setText(song.getDescription());

		// initial setup of labels & buttons in the menu
		practiceButton.setVisibility(View.GONE); // Hide the practice button
		songNameView.setText(song.getTitle());
		if (!song.isCustom()) {
			// Built-in songs supply an Integer resource id as logo; custom songs supply a String
			// file path, or null for no logo.
			logoView.setImageResource((Integer) song.getLogo());
		} else {
			if (song.getLogo() != null)
				logoView.setImageDrawable(Drawable.createFromPath((String) song.getLogo()));
			else
				logoView.setVisibility(View.GONE);
			highScoreNormalButton.setVisibility(View.GONE);
			practiceButton.setVisibility(View.GONE);
			playNormalButton.setText("Play");
		}
		// The hard play button, its high score button and its title are shown only when isLocked()
		// returns true.
		if(!song.isLocked()) {
			highScoreHardButton.setVisibility(View.GONE);
			playHardButton.setVisibility(View.GONE);
			hardTitleView.setVisibility(View.GONE);
		}
		setupButtonListeners();
	}
}
