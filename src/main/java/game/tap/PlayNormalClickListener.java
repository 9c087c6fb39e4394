package game.tap;

import android.content.Intent;
import android.view.View;

class PlayNormalClickListener implements View.OnClickListener {
	final SongMenuActivity activity;

	PlayNormalClickListener(SongMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Ranked normal play at difficulty 10.
		Intent activity1 = new Intent(v.getContext(), InGameActivity.class);
		activity1.putExtra("song", activity.songName);
		activity1.putExtra("ranked", true);
		activity1.putExtra("songDifficulty", 10);

		// Checks the song menu's own "manual" extra. Request 56 is not forwarded to score
		// submission.
		if (activity.getIntent().getStringExtra("manual") != null) {
			activity1.putExtra("manual", "yes");
			activity.startActivityForResult(activity1, 56);
		} else {
			activity.startActivityForResult(activity1, 55);
		}
	}
}
