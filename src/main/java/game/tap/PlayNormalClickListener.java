package game.tap;

import android.content.Intent;
import android.view.View;

/**
 * Starts a ranked game of the menu's song at difficulty 10, passing the song menu's "manual"
 * marker on when present.
 */
class PlayNormalClickListener implements View.OnClickListener {
	final SongMenuActivity activity;

	PlayNormalClickListener(SongMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(v.getContext(), InGameActivity.class);
		intent.putExtra("song", activity.songName);
		intent.putExtra("ranked", true);
		intent.putExtra("songDifficulty", 10);

		// With "manual" the code is 56, which SongMenuActivity's result handler ignores, so no
		// score post follows; otherwise 55 leads to a "std" post.
		if (activity.getIntent().getStringExtra("manual") != null) {
			intent.putExtra("manual", "yes");
			activity.startActivityForResult(intent, 56);
		} else {
			activity.startActivityForResult(intent, 55);
		}
	}
}
