package game.tap;

import android.content.Intent;
import android.view.View;

/**
 * Opens SettingsActivity from the main menu when clicked, started for a result with request code 0
 * through the held activity.
 */
class SettingsMenuClickListener implements View.OnClickListener {
	final TapMainActivity tapMainActivity;

	SettingsMenuClickListener(TapMainActivity tapMainActivity) {
		this.tapMainActivity = tapMainActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(v.getContext(), SettingsActivity.class);
		tapMainActivity.startActivityForResult(intent, 0);
	}
}
