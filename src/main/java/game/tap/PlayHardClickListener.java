package game.tap;

import android.content.Intent;
import android.view.View;

/**
 * Starts a ranked game of the menu's song at difficulty 20 with request code 100. On an OK result,
 * SongMenuActivity sends that to the "hard" score list.
 */
class PlayHardClickListener implements View.OnClickListener {
	final SongMenuActivity activity;

	PlayHardClickListener(SongMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(v.getContext(), InGameActivity.class);
		intent.putExtra("song", activity.songName);
		intent.putExtra("ranked", true);
		intent.putExtra("songDifficulty", 20);
		activity.startActivityForResult(intent, 100);
	}

}
