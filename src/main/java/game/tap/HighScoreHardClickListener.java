package game.tap;

import android.content.Intent;
import android.view.View;

/**
 * Opens HighScoreActivity for the current song's display name and the "hard" list. It starts with
 * request code 70 from the SongMenuActivity it holds.
 */
class HighScoreHardClickListener implements View.OnClickListener {
	final SongMenuActivity activity;

	HighScoreHardClickListener(SongMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent highscoreIntent = new Intent(v.getContext(), HighScoreActivity.class);
		highscoreIntent.putExtra("song", activity.displayName);
		highscoreIntent.putExtra("highscoreList", "hard");
		activity.startActivityForResult(highscoreIntent, 70);

	}

}
