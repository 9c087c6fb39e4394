package game.tap;

import android.content.Intent;
import android.view.View;

/**
 * Opens ChooseSongActivity from the main menu when clicked, started for a result with request code
 * 0 through the held activity.
 */
class PlayMenuClickListener implements View.OnClickListener {
	final TapMainActivity tapMainActivity;

	PlayMenuClickListener(TapMainActivity tapMainActivity) {
		this.tapMainActivity = tapMainActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(v.getContext(), ChooseSongActivity.class);
		tapMainActivity.startActivityForResult(intent, 0);
	}
}
