package game.tap;

import android.content.Intent;
import android.view.View;

/**
 * Starts an unranked game of the menu's song at difficulty 10 with request code 50, a code
 * SongMenuActivity's result handler takes no action on.
 */
class PracticeClickListener implements View.OnClickListener {
	final SongMenuActivity activity;

	PracticeClickListener(SongMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(v.getContext(), InGameActivity.class);
		intent.putExtra("song", activity.songName);
		intent.putExtra("ranked", false);
		intent.putExtra("songDifficulty", 10);
		activity.startActivityForResult(intent, 50);

	}

}
