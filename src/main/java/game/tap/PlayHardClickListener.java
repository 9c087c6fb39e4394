package game.tap;

import android.content.Intent;
import android.view.View;

class PlayHardClickListener implements View.OnClickListener {
	final SongMenuActivity activity;

	PlayHardClickListener(SongMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Ranked play at difficulty 20. Request 100 posts the score to the "hard" list.
		Intent act = new Intent(v.getContext(), InGameActivity.class);
		act.putExtra("song", activity.songName);
		act.putExtra("ranked", true);
		act.putExtra("songDifficulty", 20);
		activity.startActivityForResult(act, 100);
	}

}
